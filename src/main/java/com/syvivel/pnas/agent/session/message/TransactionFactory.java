package com.syvivel.pnas.agent.session.message;

/** Makes the transaction records of a registration session. */
public final class TransactionFactory {

    public static <T extends TransactionRecord> T createRegister(Class<T> type) {
        return create(type);
    }

    public static <T extends TransactionRecord> T createDeregister(Class<T> type) {
        return create(type);
    }

    private static <T extends TransactionRecord> T create(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no transaction of type " + type, e);
        }
    }
}
