package com.zensavo.modble.components;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Conversions between the hex strings the appliances speak and bytes, ints and text. In a frame,
 * byte n (counted from 0) is held by the hex digits 2n and 2n + 1.
 */
public final class ByteUtils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private ByteUtils() {
    }

    /**
     * @return the bytes as upper-case hex digits, two per byte
     */
    public static String convertByteToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask drops the sign extension of negative bytes. For (byte) 0xC8, >> 4 gives -4,
            // and -4 & 0x0F gives 0xC, so the byte prints as "C8".
            hex.append(HEX_DIGITS[(b >> 4) & 0x0F]).append(HEX_DIGITS[b & 0x0F]);
        }
        return hex.toString();
    }

    /**
     * "0A1B" gives {0x0A, 0x1B}.
     */
    public static byte[] hexStringToByteArray(String hex) {
        int length = hex.length();
        byte[] data = new byte[length / 2];
        // i + 1 < length drops a trailing odd digit, so "0A1" gives {0x0A}. A null string throws.
        for (int i = 0; i + 1 < length; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * @return the two hex digits of byte {@code index} of the frame, or "" when the frame is
     * shorter
     */
    public static String getHexInByteAtIndex(String frame, int index) {
        // "0A1B" at index 1 gives "1B", and at index 2 gives "".
        if (frame == null || index < 0 || frame.length() < 2 * index + 2) {
            return "";
        }
        return frame.substring(2 * index, 2 * index + 2);
    }

    /**
     * @return the unsigned value of byte {@code index} of the frame, or -1 when the frame is
     * shorter or the digits are not hex
     */
    public static int getIntInHexAtIndex(String frame, int index) {
        return getIntInHexAtRange(frame, index, index);
    }

    /**
     * Reads bytes {@code startIndex} to {@code endIndex}, both included, as one unsigned big-endian
     * value: bytes "01F4" give 500.
     *
     * @return the value, or -1 when the frame is shorter or the digits are not hex
     */
    public static int getIntInHexAtRange(String frame, int startIndex, int endIndex) {
        if (frame == null || startIndex < 0 || endIndex < startIndex || frame.length() < 2 * endIndex + 2) {
            return -1;
        }
        try {
            // In frame "0001F4", bytes 1 to 2 are characters 2 to 5, "01F4", which gives 500.
            // After the int cast, a 4-byte value of 0x80000000 or more comes back negative, and 5
            // to 7 bytes keep only their low 32 bits.
            return (int) Long.parseLong(frame.substring(2 * startIndex, 2 * endIndex + 2), 16);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * @return bit {@code position} (0 is the lowest) of the byte, 0 or 1
     */
    public static int getBit(byte value, int position) {
        // The byte is sign-extended, so for a negative byte positions 8 and above give 1.
        return (value >> position) & 1;
    }

    /**
     * Pads the value with '0' up to {@code length} characters, on the left or on the right; a value
     * already that long is returned as is.
     */
    public static String fillWithZero(int length, String value, boolean onTheLeft) {
        // A value longer than length is returned whole and is never cut.
        StringBuilder filled = new StringBuilder(value);
        while (filled.length() < length) {
            if (onTheLeft) {
                filled.insert(0, '0');
            } else {
                filled.append('0');
            }
        }
        return filled.toString();
    }

    /**
     * "FR" gives "4652".
     */
    public static String convertStringToHex(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Only the low byte of each char is kept, so "é" (U+00E9) gives "E9" and characters
            // above U+00FF lose their high byte.
            hex.append(String.format(Locale.ROOT, "%02X", (int) c & 0xFF));
        }
        return hex.toString();
    }

    /**
     * "4652" gives "FR". Zero bytes, which pad text fields in frames, are left out.
     */
    public static String convertHexToString(String hex) {
        StringBuilder text = new StringBuilder();
        for (byte b : hexStringToByteArray(hex)) {
            // A zero byte is skipped wherever it is, not only at the end of the field.
            if (b != 0) {
                text.append((char) (b & 0xFF));
            }
        }
        return text.toString();
    }

    /**
     * @return the MD5 digest of the text (its bytes in the default charset) as 32 lower-case hex
     * digits, the form of the checksums that come with the binaries sent to appliances
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            return convertByteToHex(digest).toLowerCase(Locale.ROOT);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the int as 4 bytes, high byte first
     */
    public static byte[] convertIntToBytesArray(int value) {
        // 500 gives {0x00, 0x00, 0x01, 0xF4}, and a negative value gives its two's complement
        // bytes.
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /**
     * @return the low byte of the value: 200 gives (byte) 0xC8
     */
    public static byte intToUnsignedByte(int value) {
        // Values outside 0..255 keep only their low 8 bits, so 300 gives 0x2C.
        return (byte) (value & 0xFF);
    }
}
