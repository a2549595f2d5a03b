/*
 * Holds an int and picks out its decimal digits from the left, at most maxDigits of them, placing
 * each digit at a fixed spacing from x; the sign is dropped.
 */
package com.ralnedex.mousedodgers;

public final class NumberDisplay
{
    final int maxDigits;
    int value;
    final float x, spacing;

    NumberDisplay(int maxDigits, int value, float x, float y, float spacing)
    {
        this.maxDigits = maxDigits;
        this.value = value;
        this.x = x;
        this.spacing = spacing;
    }

    void addValue(int amount)
    {
        value += amount;
    }

    int getValue()
    {
        return value;
    }

    /**
     * Counts the digits of the absolute value, giving 1 for 0, capped at maxDigits.
     */
    int getDigitCount()
    {
        int count = 1;
        for (int rest = Math.abs(value) / 10; rest > 0 && count < maxDigits; rest /= 10)
            count++;
        return count;
    }

    // The j-th of the shown digits, counted from the left.
    int getDigit(int j)
    {
        // Drops the count - 1 - j lowest digits. When the cap cut digits off, only the lowest
        // maxDigits show; for example, 1234567 with a cap of 5 shows 34567.
        int rest = Math.abs(value);
        for (int k = getDigitCount() - 1 - j; k > 0; k--)
            rest /= 10;
        return rest % 10;
    }

    float getDigitX(int j)
    {
        return x + j * spacing;
    }
}
