package com.zensavo.cookeat.ble;

import com.zensavo.modble.components.ByteUtils;

/**
 * This class gives different utils to read/write/build appliance memory. Variant id and step can
 * be read in two different memory formats (old and new).
 */
public class ApplianceMemoryUtils {

    public static final int MEMORY_RADIX = 16;
    public static final int MEMORY_SIZE = 30;
    private static final String EMPTY_MEMORY = "0000000000000000000000000000";

    private static final String BYTE_OLD_DCP_FORMAT_ENABLE = "01";
    private static final String BYTE_OLD_DCP_FORMAT_DISABLE = "00";

    private static final String DCP_OLD_FORMATTER_START = "/v1/variants/";
    private static final String DCP_OLD_FORMATTER_END = "/";

    public static final int MEMORY_DCP_FORMAT_SIZE = 2;
    public static final int MEMORY_STEP_INDEX_SIZE = 2;

    public static class VariantAndStepFromMemory {
        public String variantId;
        public int stepIndex;
    }

    private ApplianceMemoryUtils() {
    }

    /**
     * Convert the memory to the {@code String} value of the variant id
     *
     * @param memory The memory
     * @return The variant id string or {@code null} if the memory is empty
     */
    public static String getReadVariantIdFromMemory(final String memory) {
        if (isMemoryEmpty(memory)) {
            return null;
        }

        int memoryLength = memory.length();
        int indexStart = 0;

        // Get first non '0' character
        for (int i = 0; i < memoryLength; i++) {
            if (memory.charAt(i) != '0') {
                indexStart = i;
                break;
            }
        }

        // Last two characters are the format flag; everything from the first non-zero digit up to
        // them is the hex variant id.
        int indexEnd = memoryLength - MEMORY_DCP_FORMAT_SIZE;
        // Example: "…00" + "1f40" + "01" parses 0x1f40 to 8000, then the "01" flag gives
        // "/v1/variants/8000/".
        int variantId = Integer.parseInt(memory.substring(indexStart, indexEnd), MEMORY_RADIX);
        // Only "01" counts as versioned; any other flag yields the bare number.
        boolean newFormat = BYTE_OLD_DCP_FORMAT_ENABLE.equals(memory.substring(indexEnd, memoryLength));
        return getFinalVariantId(String.valueOf(variantId), newFormat);
    }

    public static String getFinalVariantId(String variantIdReaded, boolean isVersioned) {
        if (isVersioned) {
            return DCP_OLD_FORMATTER_START + variantIdReaded + DCP_OLD_FORMATTER_END;
        } else {
            return variantIdReaded;
        }
    }

    public static VariantAndStepFromMemory getReadVariantIdAndStepIndexFromMemory(final String memory) {
        if (isMemoryEmpty(memory)) {
            return null;
        }

        int memoryLength = memory.length();
        int indexStart = 0;

        // Get first non '0' character
        for (int i = 0; i < memoryLength; i++) {
            if (memory.charAt(i) != '0') {
                indexStart = i;
                break;
            }
        }

        // Layout from the end: two flag characters, then two hex step characters, then the variant
        // id.
        int indexEndId = memoryLength - MEMORY_DCP_FORMAT_SIZE - MEMORY_STEP_INDEX_SIZE;
        // If the first non-zero character sits inside the step field, this substring has a
        // negative length and throws.
        int variantIdSize = Integer.parseInt(memory.substring(indexStart, indexEndId), MEMORY_RADIX);
        int indexEnd = memoryLength - MEMORY_DCP_FORMAT_SIZE;
        int indexStartIndex = indexEnd - MEMORY_STEP_INDEX_SIZE;
        int stepIndex = Integer.parseInt(memory.substring(indexStartIndex, indexEnd), MEMORY_RADIX);
        // Example: "…0fa00301" gives id 0xfa0 = 4000, step 3, versioned "/v1/variants/4000/".
        boolean newFormat = BYTE_OLD_DCP_FORMAT_ENABLE.equals(memory.substring(indexEnd, memoryLength));
        String variantId = getFinalVariantId(String.valueOf(variantIdSize), newFormat);

        VariantAndStepFromMemory variantAndStepFromMemory = new VariantAndStepFromMemory();
        variantAndStepFromMemory.variantId = variantId;
        variantAndStepFromMemory.stepIndex = stepIndex;

        return variantAndStepFromMemory;
    }

    /**
     * Convert the variant id to a string value ready to be written
     *
     * @param variantId The variant id
     * @return The memory or {@code null} if the variant id is {@code null}
     */
    public static String getWrittenVariantId(final String variantId) {
        if (variantId == null) {
            return null;
        }
        boolean isOldFormat = isOldFormat(variantId);
        String variantIdProcessed = buildEncodedVariantId(variantId, isOldFormat);

        // Zero padding fills the id out to 28 characters so that the two flag characters make 30.
        int missingZeros = MEMORY_SIZE
                - MEMORY_DCP_FORMAT_SIZE;

        return ByteUtils.fillWithZero(missingZeros, variantIdProcessed, true)
                + (isOldFormat ? BYTE_OLD_DCP_FORMAT_ENABLE : BYTE_OLD_DCP_FORMAT_DISABLE);
    }

    public static String getWrittenVariantId(final String variantId,
                                             final int stepIndex) {
        if (variantId == null) {
            return null;
        }
        boolean isOldFormat = isOldFormat(variantId);
        String variantIdProcessed = buildEncodedVariantId(variantId, isOldFormat);

        String stepIndexString = Integer.toHexString(stepIndex);
        // A single hex digit is padded to two, but steps of 256 or more give three digits and
        // lengthen the memory.
        if (stepIndexString.length() % MEMORY_DCP_FORMAT_SIZE != 0) {
            stepIndexString = "0" + stepIndexString;
        }

        // The id gets 26 characters here, leaving two for the step and two for the flag.
        int missingZeros = MEMORY_SIZE
                - MEMORY_DCP_FORMAT_SIZE
                - MEMORY_STEP_INDEX_SIZE;

        return ByteUtils.fillWithZero(missingZeros, variantIdProcessed, true)
                + stepIndexString
                + (isOldFormat ? BYTE_OLD_DCP_FORMAT_ENABLE : BYTE_OLD_DCP_FORMAT_DISABLE);
    }

    public static boolean isOldFormat(String variantId) {
        return variantId.startsWith(DCP_OLD_FORMATTER_START);
    }

    /**
     * Strips the optional prefix and trailing slash, then turns the decimal id into hex with an
     * even digit count, e.g. "4000" gives "0fa0".
     */
    public static String buildEncodedVariantId(String variantId, boolean isOldFormat) {
        int offsetStringVariantId = 0;
        if (isOldFormat) {
            offsetStringVariantId = DCP_OLD_FORMATTER_START.length();
        }
        int indexEnd = variantId.length();
        int toEndIndex = indexEnd;
        if (variantId.endsWith(DCP_OLD_FORMATTER_END)) {
            toEndIndex = indexEnd - 1;
        }
        // Throws NumberFormatException when the remaining text is not a decimal int.
        String variantIdProcessed = Integer.toHexString(Integer.parseInt(variantId.substring(offsetStringVariantId, toEndIndex)));
        if (variantIdProcessed.length() % MEMORY_DCP_FORMAT_SIZE != 0) {
            variantIdProcessed = "0" + variantIdProcessed;
        }
        return variantIdProcessed;
    }

    /**
     * Inspect a memory and determine if it's an empty one
     *
     * @param memory The memory to inspect
     * @return True if memory is null, empty or only zeros, false otherwise
     */
    public static boolean isMemoryEmpty(final String memory) {
        // The regex already covers EMPTY_MEMORY, which has 28 zeros and is not MEMORY_SIZE long.
        return memory == null || memory.isEmpty() || memory.equals(EMPTY_MEMORY) || memory.matches("^0+$");
    }

    /**
     * Getter of EMPTY_MEMORY
     *
     * @return EMPTY_MEMORY
     */
    public static String getEmptyMemory() {
        return EMPTY_MEMORY;
    }


}
