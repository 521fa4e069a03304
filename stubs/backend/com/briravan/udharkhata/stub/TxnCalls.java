/*
 * Part of the stub backend, the stand-in for the app's server, which can't be had here (see
 * StubBackend): the txn calls.
 */
package com.briravan.udharkhata.stub;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub backend's ledger calls: GetTxnList, AddTxn, UpdateTxnDetail, DeleteTxn and "report"
 * (a customer's statement PDF; without customer_id, HistoryCalls.report).
 */
class TxnCalls {

    /** The fields AddTxn takes and UpdateTxnDetail may change, besides the bill photo. */
    private static final String[] FIELDS = {"txn_type", "txn_amount", "description", "txn_date", "payment_type",
            "reminder_date", "return_date", "send_sms", "send_email"};

    static void register(StubBackend backend) {
        backend.on("GetTxnList", true, request -> {
            List<Map<String, Object>> rows = ledger(backend, request.user, value(request, "customer_id"));
            if (rows.isEmpty()) return StubBackend.refuse(404, "Record Not Found");
            return StubBackend.reply("Transaction list", rows);
        });
        backend.on("AddTxn", true, request -> {
            Map<String, Object> customer = customer(backend, request.user, value(request, "customer_id"));
            if (customer == null) return StubBackend.refuse(404, "Customer not found");
            String type = value(request, "txn_type");
            if (!type.equals("credit") && !type.equals("debit")) return StubBackend.refuse(422, "Transaction type must be credit or debit");
            if (!isAmount(value(request, "txn_amount"))) return StubBackend.refuse(422, "Enter a valid amount");
            Map<String, Object> txn = new LinkedHashMap<>();
            txn.put("txn_id", backend.newId());
            txn.put("user_id", request.user.get("user_id"));
            txn.put("customer_id", customer.get("customer_id"));
            txn.put("customer_name", customer.get("customer_name"));
            for (String key : FIELDS) txn.put(key, value(request, key));
            if (txn.get("txn_date").equals("")) txn.put("txn_date", now());
            byte[] photo = request.files.get("bill_photo");
            txn.put("bill_photo", photo == null || photo.length == 0 ? "" : backend.keepFile(photo, "jpg"));
            txn.put("is_delete", "0");
            txn.put("deleted_at", "");
            txn.put("created_at", now());
            txn.put("updated_at", "");
            backend.txns.add(txn);
            return StubBackend.reply("Transaction added successfully", txn);
        });
        backend.on("UpdateTxnDetail", true, request -> {
            Map<String, Object> txn = own(backend, request);
            if (txn == null) return StubBackend.refuse(404, "Record Not Found");
            // Only the fields sent change.
            for (String key : FIELDS) {
                if (request.get(key) != null) txn.put(key, value(request, key));
            }
            byte[] photo = request.files.get("bill_photo");
            if (photo != null && photo.length > 0) txn.put("bill_photo", backend.keepFile(photo, "jpg"));
            txn.put("updated_at", now());
            return StubBackend.reply("Transaction updated successfully", txn);
        });
        backend.on("DeleteTxn", true, request -> {
            Map<String, Object> txn = own(backend, request);
            if (txn == null) return StubBackend.refuse(404, "Record Not Found");
            // The row stays in the ledger, marked; balances skip it.
            txn.put("is_delete", "1");
            txn.put("deleted_at", now());
            return StubBackend.reply("Transaction deleted successfully", txn);
        });
        backend.on("report", true, request -> {
            if (request.get("customer_id") == null) return HistoryCalls.report(backend, request);
            Map<String, Object> customer = customer(backend, request.user, value(request, "customer_id"));
            if (customer == null) return StubBackend.refuse(404, "Customer not found");
            return statement(customer, request.user, ledger(backend, request.user, value(request, "customer_id")));
        });
    }

    /** A PDF of the customer's rows, deleted ones marked, with the totals and balance of the others. */
    private static byte[] statement(Map<String, Object> customer, Map<String, Object> user, List<Map<String, Object>> rows) throws Exception {
        String currency = String.valueOf(user.get("currency_code"));
        BigDecimal debit = BigDecimal.ZERO;
        BigDecimal credit = BigDecimal.ZERO;
        List<String> lines = new ArrayList<>();
        lines.add("Statement of " + customer.get("customer_name") + " " + customer.get("customer_phone"));
        lines.add("From " + user.get("fullname") + ", " + now());
        lines.add("");
        for (Map<String, Object> txn : rows) {
            boolean deleted = "1".equals(txn.get("is_delete"));
            boolean isCredit = "credit".equals(txn.get("txn_type"));
            String line = txn.get("txn_date") + "   " + (isCredit ? "Received" : "Given") + "   " + currency + " "
                    + txn.get("txn_amount") + "   " + txn.get("payment_type") + "   " + txn.get("description");
            if (deleted) {
                line = line + "   (deleted " + txn.get("deleted_at") + ")";
            } else if (isCredit) {
                credit = credit.add(new BigDecimal(String.valueOf(txn.get("txn_amount"))));
            } else {
                debit = debit.add(new BigDecimal(String.valueOf(txn.get("txn_amount"))));
            }
            lines.add(line);
        }
        BigDecimal net = debit.subtract(credit);
        lines.add("");
        lines.add("Total given: " + currency + " " + debit.stripTrailingZeros().toPlainString());
        lines.add("Total received: " + currency + " " + credit.stripTrailingZeros().toPlainString());
        lines.add("Balance: " + currency + " " + net.abs().stripTrailingZeros().toPlainString()
                + (net.signum() > 0 ? " you will receive" : net.signum() < 0 ? " you will give" : " settled"));
        // The PDF's standard font has no glyphs beyond Latin-1.
        lines.replaceAll(line -> line.replaceAll("[^\\x20-\\x7E\\xA0-\\xFF]", "?"));
        return StubBackend.pdf(lines);
    }

    /** The customer's transactions of the user, deleted ones too, by date and then in the order added. */
    private static List<Map<String, Object>> ledger(StubBackend backend, Map<String, Object> user, String customerId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> txn : backend.txns) {
            if (customerId.equals(txn.get("customer_id")) && user.get("user_id").equals(txn.get("user_id"))) rows.add(txn);
        }
        // A stable sort, and txns is in the order added.
        rows.sort((a, b) -> String.valueOf(a.get("txn_date")).compareTo(String.valueOf(b.get("txn_date"))));
        return rows;
    }

    /** The user's customer of that id, else null. */
    private static Map<String, Object> customer(StubBackend backend, Map<String, Object> user, String customerId) {
        for (Map<String, Object> customer : backend.customers) {
            if (customerId.equals(customer.get("customer_id")) && user.get("user_id").equals(customer.get("user_id"))) return customer;
        }
        return null;
    }

    /** The transaction named by txn_id when the signed-in user owns it, else null. */
    private static Map<String, Object> own(StubBackend backend, StubBackend.Request request) {
        String id = value(request, "txn_id");
        for (Map<String, Object> txn : backend.txns) {
            if (id.equals(txn.get("txn_id")) && request.user.get("user_id").equals(txn.get("user_id"))) return txn;
        }
        return null;
    }

    /** A positive number such as "500" or "12.50". */
    private static boolean isAmount(String amount) {
        return amount.matches("[0-9]+(\\.[0-9]*)?|\\.[0-9]+") && new BigDecimal(amount).signum() > 0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A sent value, "" when not sent. */
    private static String value(StubBackend.Request request, String key) {
        String value = request.get(key);
        return value == null ? "" : value.trim();
    }
}
