/*
 * Part of the stub backend, the stand-in for the app's server, which can't be had here (see
 * StubBackend): the history calls.
 */
package com.briravan.udharkhata.stub;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub backend's history calls: khatabookDashboard, GetCollectionReturn, and the report PDF
 * without a customer (TxnCalls registers "report" and hands that case here).
 */
class HistoryCalls {

    static void register(StubBackend backend) {
        backend.on("khatabookDashboard", true, request -> StubBackend.reply("History",
                dashboard(rows(backend, request.user, request.get("txn_type"), request.get("start_date"), request.get("end_date")))));
        backend.on("GetCollectionReturn", true, request -> {
            String type = request.get("txn_type");
            String today = LocalDate.now().toString();
            List<Map<String, Object>> due = new ArrayList<>();
            for (Map<String, Object> txn : rows(backend, request.user, type, null, null)) {
                String returnDate = day(txn.get("return_date"));
                if (!returnDate.isEmpty() && returnDate.compareTo(today) >= 0) due.add(txn);
            }
            due.sort(Comparator.comparing(txn -> String.valueOf(txn.get("return_date"))));
            // Nothing due is an empty list, which the screen shows as its empty message.
            String kind = "credit".equalsIgnoreCase(type) ? "Returns" : "Collections";
            return StubBackend.reply(due.isEmpty() ? "No upcoming " + kind + " Found!" : "Upcoming " + kind, due);
        });
    }

    /** A PDF of the rows and totals that khatabookDashboard gives for txn_type, start_date and end_date. */
    public static Object report(StubBackend backend, StubBackend.Request request) throws Exception {
        String type = request.get("txn_type");
        String start = request.get("start_date");
        String end = request.get("end_date");
        List<Map<String, Object>> rows = rows(backend, request.user, type, start, end);
        Map<String, Object> totals = dashboard(rows);
        String currency = String.valueOf(request.user.get("currency_code"));
        List<String> lines = new ArrayList<>();
        lines.add("Transaction report of " + request.user.get("fullname"));
        lines.add("Type: " + (type == null || type.isEmpty() ? "all" : type)
                + "   From: " + (start == null || start.isEmpty() ? "-" : day(start))
                + "   To: " + (end == null || end.isEmpty() ? "-" : day(end)));
        lines.add("");
        for (Map<String, Object> txn : rows) {
            lines.add(txn.get("txn_date") + "   " + txn.get("customer_name") + "   " + txn.get("txn_type")
                    + "   " + currency + " " + txn.get("txn_amount"));
        }
        lines.add("");
        lines.add("Records: " + totals.get("txn_count"));
        lines.add("Credit: " + totals.get("txn_credit") + " entries, " + currency + " " + totals.get("total_net_credit"));
        lines.add("Debit: " + totals.get("txn_debit") + " entries, " + currency + " " + totals.get("total_net_debit"));
        lines.add("Net balance: " + currency + " " + totals.get("total_net_balance") + " " + totals.get("net_balance_type"));
        // The PDF's standard font has no glyphs beyond Latin-1.
        lines.replaceAll(line -> line.replaceAll("[^\\x20-\\x7E\\xA0-\\xFF]", "?"));
        return StubBackend.pdf(lines);
    }

    /**
     * The user's not-deleted transactions of customers that still exist, of the type ("all", empty
     * or null for every type) and within the days of start and end (empty or null: no bound),
     * newest first, each a copy carrying its customer's current name.
     */
    static List<Map<String, Object>> rows(StubBackend backend, Map<String, Object> user, String type, String start, String end) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> txn : backend.txns) {
            Map<String, Object> customer = null;
            for (Map<String, Object> candidate : backend.customers) {
                if (candidate.get("customer_id").equals(txn.get("customer_id"))) customer = candidate;
            }
            String date = day(txn.get("txn_date"));
            if (customer == null || !user.get("user_id").equals(txn.get("user_id")) || "1".equals(txn.get("is_delete"))
                    || (type != null && !type.isEmpty() && !type.equalsIgnoreCase("all") && !type.equalsIgnoreCase(String.valueOf(txn.get("txn_type"))))
                    || (start != null && !start.isEmpty() && date.compareTo(day(start)) < 0)
                    || (end != null && !end.isEmpty() && date.compareTo(day(end)) > 0)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>(txn);
            row.put("customer_name", customer.get("customer_name"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((Map<String, Object> txn) -> String.valueOf(txn.get("txn_date")))
                .thenComparing(txn -> String.valueOf(txn.get("created_at")))
                .thenComparing(txn -> Integer.valueOf(String.valueOf(txn.get("txn_id")))).reversed());
        return rows;
    }

    /** The dashboard's data: the rows, their counts and sums, and net = debits - credits with its side. */
    static Map<String, Object> dashboard(List<Map<String, Object>> rows) {
        BigDecimal credit = BigDecimal.ZERO, debit = BigDecimal.ZERO;
        int credits = 0, debits = 0;
        for (Map<String, Object> txn : rows) {
            BigDecimal amount = new BigDecimal(String.valueOf(txn.get("txn_amount")));
            if ("credit".equalsIgnoreCase(String.valueOf(txn.get("txn_type")))) {
                credit = credit.add(amount);
                credits++;
            } else {
                debit = debit.add(amount);
                debits++;
            }
        }
        BigDecimal net = debit.subtract(credit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("txns", rows);
        data.put("txn_count", String.valueOf(rows.size()));
        data.put("txn_credit", String.valueOf(credits));
        data.put("txn_debit", String.valueOf(debits));
        data.put("total_net_credit", plain(credit));
        data.put("total_net_debit", plain(debit));
        data.put("total_net_balance", plain(net.abs()));
        // Positive: the user will receive, shown red like a debit; otherwise credit.
        data.put("net_balance_type", net.signum() > 0 ? "debit" : "credit");
        return data;
    }

    private static String plain(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }

    /** The "yyyy-MM-dd" part of a "yyyy-MM-dd HH:mm:ss" date. */
    private static String day(Object date) {
        String text = date == null ? "" : String.valueOf(date);
        return text.length() > 10 ? text.substring(0, 10) : text;
    }
}
