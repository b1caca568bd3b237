/*
 * Stand-in for the card payment service (a billing service that can't be had here).
 * PaymentGateway asks it to take a price. It takes no money: every charge is answered unpaid, as
 * a declined payment with its own id, unless a test itself calls setApproveForTests(true), which
 * makes it answer approved. Nothing in the app sets it.
 */
package payment.provider;

import java.util.UUID;

public final class PaymentProvider {

    private static boolean approve = false;

    private PaymentProvider() {
    }

    /** For tests only: true answers later charges approved, false (the default) declined. */
    public static void setApproveForTests(boolean value) {
        approve = value;
    }

    /** Asks the service to take the amount; a missing amount is never approved. */
    public static Payment charge(String amount) {
        boolean approved = approve && amount != null && !amount.equals("");
        return new Payment("PAY-" + UUID.randomUUID(), approved ? "approved" : "declined");
    }

    /** The service's answer: the payment id and its state ("approved" or "declined"). */
    public static final class Payment {
        private final String id;
        private final String state;

        Payment(String id, String state) {
            this.id = id;
            this.state = state;
        }

        public String getId() {
            return id;
        }

        public String getState() {
            return state;
        }
    }
}
