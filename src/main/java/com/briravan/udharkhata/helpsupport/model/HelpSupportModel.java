/*
 * Holds the three strings shown in one help-support row: a description, a status text and a count
 * text. The count is kept as a String, so it can be passed to setText directly.
 */
package com.briravan.udharkhata.helpsupport.model;

public class HelpSupportModel {
    String Description;
    String TextStatus;
    String TextCount;


    public HelpSupportModel(String description, String textStatus, String textCount) {
        Description = description;
        TextStatus = textStatus;
        TextCount = textCount;
    }


    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getTextStatus() {
        return TextStatus;
    }

    public void setTextStatus(String textStatus) {
        TextStatus = textStatus;
    }

    public String getTextCount() {
        return TextCount;
    }

    public void setTextCount(String textCount) {
        TextCount = textCount;
    }
}
