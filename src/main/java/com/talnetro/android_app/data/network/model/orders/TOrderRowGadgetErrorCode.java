package com.talnetro.android_app.data.network.model.orders;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each constant carries a numeric status that is not its ordinal; codes run 4 to 8, then 100. Use
 * getStatus(), not ordinal(), when matching server codes.
 */
public enum TOrderRowGadgetErrorCode {
    ClientPassesOrder(4),     //Клиент пропускает заказ
    ModificationIsBlocked(5), //Изменение строки запрещено
    IncrementingIsBlocked(6), //Увеличение строки запрещено
    DecrementingIsBlocked(7), //Уменьшение строки запрещено
    LimitReached(8),          //Достигнут лимит на изменение
    UnknownError(100);        //Неизвестная ошибка

    private static final EnumEntries<TOrderRowGadgetErrorCode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int status;

    TOrderRowGadgetErrorCode(int status) {
        this.status = status;
    }

    public static EnumEntries<TOrderRowGadgetErrorCode> getEntries() {
        return $ENTRIES;
    }

    public final int getStatus() {
        return status;
    }
}
