/*
 * Builds DecimalFormat instances that print '.' as the decimal separator and a space as the
 * grouping separator, and sums collections of BigDecimal. Two shared constants are kept: a format
 * with up to three fraction digits, and a five-significant-digit MathContext.
 */
package com.talnetro.android_app.domain.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;

import java8.util.stream.StreamSupport;

public final class BigDecimalUtils {

    /**
     * Trailing fraction zeros are dropped because the minimum is zero, so 2.500 prints as "2.5"
     * and 7 prints as "7".
     */
    public static final DecimalFormat threeDigitFormat = createFormat(3);

    /**
     * Precision counts significant digits, not decimals: with HALF_DOWN, 12.3455 rounds to 12.345,
     * because an exact half goes toward zero.
     */
    public static final MathContext mathContext = new java.math.MathContext(5, RoundingMode.HALF_DOWN);

    public static final DecimalFormat createFormat(int maxFractionDigits) {
        DecimalFormat decimalFormat = new java.text.DecimalFormat();
        decimalFormat.setMaximumFractionDigits(maxFractionDigits);
        decimalFormat.setMinimumFractionDigits(0);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(' ');
        decimalFormat.setDecimalFormatSymbols(symbols);
        return decimalFormat;
    }

    /**
     * The minimum pads with zeros: createFormatWithRange(2, 4) prints 3 as "3.00" and 1.23456 as
     * "1.2346".
     */
    public static final DecimalFormat createFormatWithRange(int minFractionDigits, int maxFractionDigits) {
        DecimalFormat decimalFormat = new java.text.DecimalFormat();
        decimalFormat.setMaximumFractionDigits(maxFractionDigits);
        decimalFormat.setMinimumFractionDigits(minFractionDigits);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(' ');
        decimalFormat.setDecimalFormatSymbols(symbols);
        return decimalFormat;
    }

    /**
     * An empty collection yields BigDecimal.ZERO, and a null element makes add throw. The result
     * keeps the larger scale: 1.5 plus 2.25 gives 3.75.
     */
    public static final BigDecimal sum(Collection<BigDecimal> values) {
        return StreamSupport.stream(values).reduce(BigDecimal.ZERO, BigDecimal::add);
    }
}
