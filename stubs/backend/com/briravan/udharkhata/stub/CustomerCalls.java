/*
 * Part of the stub backend, the stand-in for the app's server, which can't be had here (see
 * StubBackend): the customer calls.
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
 * The stub backend's customer calls: GetCustomerList, AddCustomer, UpdateCustomerDetail,
 * ChangeCustomerPhoto and DeleteCustomer, each on the signed-in user's own customers.
 */
class CustomerCalls {

    static void register(StubBackend backend) {
        backend.on("GetCustomerList", true, request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = backend.customers.size() - 1; i >= 0; i--) {
                Map<String, Object> customer = backend.customers.get(i);
                if (request.user.get("user_id").equals(customer.get("user_id"))) list.add(withBalance(backend, customer));
            }
            if (list.isEmpty()) return StubBackend.refuse(404, "Record Not Found");
            return StubBackend.reply("Customer list", list);
        });
        backend.on("AddCustomer", true, request -> {
            String phone = value(request, "customer_phone");
            for (Map<String, Object> customer : backend.customers) {
                if (request.user.get("user_id").equals(customer.get("user_id")) && phone.equals(customer.get("customer_phone"))) {
                    return StubBackend.refuse(409, customer.get("customer_name") + " is already a customer with this number");
                }
            }
            Map<String, Object> customer = new LinkedHashMap<>();
            customer.put("customer_id", backend.newId());
            customer.put("user_id", request.user.get("user_id"));
            customer.put("customer_name", value(request, "customer_name"));
            customer.put("customer_phone", phone);
            customer.put("customer_email", "");
            customer.put("customer_address", "");
            customer.put("customer_photo", "");
            customer.put("sms_notification", "1");
            customer.put("email_notification", "1");
            customer.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            backend.customers.add(customer);
            return StubBackend.reply("Customer added successfully", withBalance(backend, customer));
        });
        backend.on("UpdateCustomerDetail", true, request -> {
            Map<String, Object> customer = own(backend, request);
            if (customer == null) return StubBackend.refuse(404, "Customer not found");
            // Only the fields sent change.
            for (String key : new String[]{"customer_name", "customer_phone", "customer_email", "customer_address",
                    "sms_notification", "email_notification"}) {
                if (request.get(key) != null) customer.put(key, value(request, key));
            }
            // Transactions carry their customer's name.
            for (Map<String, Object> txn : backend.txns) {
                if (customer.get("customer_id").equals(txn.get("customer_id"))) txn.put("customer_name", customer.get("customer_name"));
            }
            return StubBackend.reply("Customer updated successfully", withBalance(backend, customer));
        });
        backend.on("ChangeCustomerPhoto", true, request -> {
            Map<String, Object> customer = own(backend, request);
            if (customer == null) return StubBackend.refuse(404, "Customer not found");
            byte[] photo = request.files.get("customer_photo");
            if (photo == null || photo.length == 0) return StubBackend.refuse(422, "Photo is required");
            customer.put("customer_photo", backend.keepFile(photo, "jpg"));
            return StubBackend.reply("Photo updated successfully", withBalance(backend, customer));
        });
        backend.on("DeleteCustomer", true, request -> {
            Map<String, Object> customer = own(backend, request);
            if (customer == null) return StubBackend.refuse(404, "Customer not found");
            backend.customers.remove(customer);
            backend.txns.removeIf(txn -> customer.get("customer_id").equals(txn.get("customer_id")));
            return StubBackend.reply("Customer deleted successfully", null);
        });
    }

    /** The customer named by customer_id when the signed-in user owns it, else null. */
    private static Map<String, Object> own(StubBackend backend, StubBackend.Request request) {
        String id = value(request, "customer_id");
        for (Map<String, Object> customer : backend.customers) {
            if (id.equals(customer.get("customer_id")) && request.user.get("user_id").equals(customer.get("user_id"))) return customer;
        }
        return null;
    }

    /**
     * A copy with total_amount and total_amount_type (net = debits - credits over the not-deleted
     * transactions: positive "debit", the user will receive; negative "credit"; zero "") and the
     * amount, date and type of the latest of them (left out, so null in the app, when none).
     */
    static Map<String, Object> withBalance(StubBackend backend, Map<String, Object> customer) {
        BigDecimal net = BigDecimal.ZERO;
        Map<String, Object> last = null;
        for (Map<String, Object> txn : backend.txns) {
            if (!customer.get("customer_id").equals(txn.get("customer_id")) || "1".equals(txn.get("is_delete"))) continue;
            BigDecimal amount = new BigDecimal(String.valueOf(txn.get("txn_amount")));
            net = "credit".equalsIgnoreCase(String.valueOf(txn.get("txn_type"))) ? net.subtract(amount) : net.add(amount);
            // Later in the list wins a tie of dates, as it was added later.
            if (last == null || String.valueOf(txn.get("txn_date")).compareTo(String.valueOf(last.get("txn_date"))) >= 0) last = txn;
        }
        Map<String, Object> data = new LinkedHashMap<>(customer);
        data.put("total_amount", net.abs().stripTrailingZeros().toPlainString());
        data.put("total_amount_type", net.signum() > 0 ? "debit" : net.signum() < 0 ? "credit" : "");
        data.put("last_txn_amount", last == null ? null : last.get("txn_amount"));
        data.put("last_txn_date", last == null ? null : last.get("txn_date"));
        data.put("last_txn_type", last == null ? null : last.get("txn_type"));
        return data;
    }

    /** A sent value, "" when not sent. */
    private static String value(StubBackend.Request request, String key) {
        String value = request.get(key);
        return value == null ? "" : value.trim();
    }
}
