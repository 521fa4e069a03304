/*
 * Builds the help list from a fixed table, making a new list on each call so the caller may change
 * it freely.
 */
package com.briravan.udharkhata.helpsupport.manager;

import com.briravan.udharkhata.helpsupport.model.HelpSupportModel;

import java.util.ArrayList;

/**
 * Gives the help topics that HelpsupportFrtragment lists. They ship with the app: each row holds
 * the question as description, its answer as status and its number as count.
 */
public class HelpSupportManager {

    /**
     * Each row holds two strings: index 0 is the question, index 1 its answer.
     */
    private static final String[][] HELP_TOPICS = {
            {"How do I add a customer?", "Tap the add button on Home and pick a contact from your phone."},
            {"How do I record money given or received?", "Open the customer from Home and add a debit when you give or a credit when you receive."},
            {"How do I edit or delete an entry?", "Tap the entry in the customer's ledger, then choose edit or delete."},
            {"How do I share a customer's statement?", "Open the customer's ledger and share the statement from its menu as a PDF."},
            {"How do I change the currency?", "Open the side menu, choose Currency and pick the one to show."},
            {"How do I lock new entries?", "Open the side menu, choose Security and set a password that is asked before an entry is added."}
    };

    public ArrayList<HelpSupportModel> getHelpSupportList() {
        ArrayList<HelpSupportModel> helpSupportModelArrayList = new ArrayList<>();
        for (int i = 0; i < HELP_TOPICS.length; i++) {
            // The count is one-based: i = 0 gives "1" and the sixth row gives "6".
            helpSupportModelArrayList.add(new HelpSupportModel(HELP_TOPICS[i][0], HELP_TOPICS[i][1], String.valueOf(i + 1)));
        }
        return helpSupportModelArrayList;
    }
}
