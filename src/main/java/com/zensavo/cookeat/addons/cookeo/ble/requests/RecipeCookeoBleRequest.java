/*
 * Builds Cookeo command frames: fixed status and configuration queries, recipe start and stop, a
 * stepwise after-sales information sequence, and a two-phase binary transfer. askTransferBinary
 * sends a header frame describing the binary and stores the binary in static fields.
 * transferBinary then checks its MD5 checksum, cuts it into 17-byte frames with a pack id and
 * CRC16, and sends them as one list. All of this state is static and therefore shared by every
 * instance, so transferBinary does nothing unless askTransferBinary has stored a binary first.
 */
package com.zensavo.cookeat.addons.cookeo.ble.requests;

import com.zensavo.cookeat.addons.cookeo.CookeoUtils;
import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo;
import com.zensavo.cookeat.utils.CLog;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.CRC16Utils;
import com.zensavo.modcore.service.core.locale.GSLocaleService;
import com.zensavo.modrecipes.api.beans.get.RecipesBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesCourses;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class RecipeCookeoBleRequest extends CookeoBleRequest {

    private static final String REQUEST_ASK_STATE = "00020065";
    private static final String REQUEST_ASK_CONFIGURATION = "00020301";
    private static final String REQUEST_ASK_CURRENT_RECIPE_VERSION = "0002030B";
    private static final String REQUEST_SEND_OK = "00020303";
    private static final String REQUEST_CANCEL_TRANSFER_RECIPE = "00020202";
    private static final String REQUEST_BEGIN_START_RECIPE = "000D0302";
    private static final String REQUEST_STOP_CURRENT_RECIPE = "0002030A";
    /**
     * Binary announced by askTransferBinary and waiting for transferBinary. It is cleared after
     * sending and on every failure path.
     */
    private static RecipesBinary tempBinary;
    private static String tempTransferringObjectIdDb;
    /**
     * True only while transferBinary builds and queues frames. Both transfer methods refuse to
     * start while it is set.
     */
    private static boolean isTransferring;
    /**
     * Set when the announced binary is a recipe (recipeIndex >= 0) rather than a pack. It selects
     * the header layout and the pack id byte.
     */
    private static boolean isRecipe;
    /**
     * Next step askSAVInformation expects, from 0 to 7.
     */
    private static int sCurrentSAVStep = 0;

    /**
     * Resolved lazily through Koin. Only its region is read, when a binary is announced.
     */
    private Lazy<GSLocaleService> mLocaleService = KoinJavaComponent.inject(GSLocaleService.class);

    public RecipeCookeoBleRequest(Cookeo cookeo) {
        super(cookeo);
    }

    /**
     * Returns true once the header frame is sent. Returns false if the data is empty, the version
     * is null, or a transfer is running. The version must have at least "major.minor" numeric
     * parts, or parseInt or the array index throws. A negative recipeIndex marks a pack.
     */
    public boolean askTransferBinary(RecipesBinary binary, String dcpId, String fileName, int recipeIndex, String recipeTextVersion) {
        CLog.logBleDebug("askTransferBinary for " + dcpId);

        if (binary.getData() != null && binary.getData().length > 0
                && binary.getVersion() != null && !isTransferring) {
            isRecipe = false;

            // Example: 40 bytes / 17 = 2.35, which rounds up to 3 packs.
            float nbOfPacks = (float) Math.ceil(binary.getData().length / MAX_CONTENT_LENGTH);

            String request;
            String recipeDcpId;
            String majorVersion;
            String minorVersion;
            String romVersion = "00";
            String nbOfPacksHex;
            String recipeIndexHex = "";
            String fileNameHex;
            String romRegion; // REGION
            String[] versionParts = binary.getVersion().split("\\.");

            // Only the numeric part of the DCP id is sent, as 8 hex digits.
            recipeDcpId = Integer.toHexString(CookeoUtils.extractIntIdFromDCPId(dcpId));
            recipeDcpId = ByteUtils.fillWithZero(8, recipeDcpId, true);

            // For version "2.5", major and minor are 2 and 5, each sent as two hex digits.
            majorVersion = Integer.toHexString(Integer.parseInt(versionParts[0]));
            majorVersion = ByteUtils.fillWithZero(2, majorVersion, true);

            minorVersion = Integer.toHexString(Integer.parseInt(versionParts[1]));
            minorVersion = ByteUtils.fillWithZero(2, minorVersion, true);

            String concat = "000E" + ByteUtils.fillWithZero(2, "1", true) + romVersion;

            nbOfPacksHex = Integer.toHexString((int) nbOfPacks);
            nbOfPacksHex = ByteUtils.fillWithZero(4, nbOfPacksHex, true);

            // Locale.ROOT keeps the case mapping independent of the device locale.
            fileName = fileName.toLowerCase(Locale.ROOT);
            fileNameHex = ByteUtils.convertStringToHex(fileName);
            fileNameHex = ByteUtils.fillWithZero(4, fileNameHex, true);

            String region = mLocaleService.getValue().getRegion().toUpperCase(Locale.ROOT);
            romRegion = ByteUtils.convertStringToHex(region);
            romRegion = ByteUtils.fillWithZero(4, romRegion, true);

            if (recipeIndex >= 0) {
                isRecipe = true;
                concat = "000F" + ByteUtils.fillWithZero(2, "2", true) + romVersion;
                recipeIndexHex = Integer.toHexString(recipeIndex);
                recipeIndexHex = ByteUtils.fillWithZero(2, recipeIndexHex, true);
            }

            // Field order is prefix, id, major, minor, file name, region, pack count, recipe
            // index. The recipe index is empty for packs.
            request = concat + recipeDcpId + majorVersion + minorVersion + fileNameHex +
                    romRegion + nbOfPacksHex + recipeIndexHex;

            // Kept for transferBinary, together with the string form of the DCP id.
            tempBinary = binary;
            tempTransferringObjectIdDb = CookeoUtils.extractStringIdFromDCPId(dcpId);
            sendFrameToAppliance(request);
            return true;
        } else {
            // Clearing here makes a later transferBinary a no-op.
            tempBinary = null;
            isRecipe = false;
            CLog.logBleError("Binary file not available : Data available --> " +
                    (binary.getData() != null && binary.getData().length > 0) +
                    " | Version --> " + binary.getVersion());
            return false;
        }
    }

    /**
     * Second phase, which needs a binary stored by a successful askTransferBinary. Every failure
     * only logs and returns without sending.
     */
    public void transferBinary() {
        if (tempBinary == null || isTransferring) {
            CLog.logBleError("ERROR transferPackBinary () : isTransferring " + isTransferring);
            return;
        }

        if (tempBinary.getData() == null || tempBinary.getData().length <= 0) {
            tempBinary = null;
            CLog.logBleError("Binary data not found !");
            return;
        }

        // The checksum is the MD5 of the bytes decoded with the platform default charset. On a
        // mismatch the binary is dropped and nothing is sent.
        String binaryData = new String(tempBinary.getData());

        if (!tempBinary.getChecksum().equals(ByteUtils.md5(binaryData))) {
            tempBinary = null;
            isRecipe = false;
            CLog.logBleError("Binary checksum is false !");
            return;
        }

        isTransferring = true;
        // The appliance object is told whether this is a pack (not a recipe) and which object id
        // is in transit.
        cookeo.setTransferringPack(!isRecipe);
        cookeo.setTransferringObjectIdDb(tempTransferringObjectIdDb);
        cookeo.setIsTransferring(true);

        // Two hex chars per byte, so each 17-byte slice is 34 chars.
        String hexData = CookeoUtils.toHexFromBytes(tempBinary.getData());
        int nbFrame = (int) Math.ceil(tempBinary.getData().length / MAX_CONTENT_LENGTH);
        int beginIndex;
        int endIndex;
        String frame;
        String packId;
        List<String> frames = new ArrayList<>();

        for (int i = 0; i < nbFrame; i++) {
            beginIndex = i * (int) MAX_CONTENT_LENGTH * 2;
            endIndex = beginIndex + (int) (MAX_CONTENT_LENGTH * 2);

            if (endIndex > hexData.length()) {
                endIndex = hexData.length();
            }

            // Pack id byte: 3 for recipes, 2 for packs.
            if (isRecipe) {
                packId = ByteUtils.fillWithZero(2, Integer.toHexString(3), true);
            } else {
                packId = ByteUtils.fillWithZero(2, Integer.toHexString(2), true);
            }

            // The payload is zero-filled to 34 chars, so a short last slice has the same width.
            // The CRC16 is computed over the pack id plus payload and appended as 4 hex digits.
            frame = packId + ByteUtils.fillWithZero(34, hexData.substring(beginIndex, endIndex), false);
            frame += ByteUtils.fillWithZero(4, CRC16Utils.createHexCRC16(frame), true);

            CLog.logBleDebug("transferPackBinary() frame = " + frame + " size = " + frame.length() + " from " + beginIndex + " to " + endIndex);
            frames.add(frame);
        }

        // State is reset right after the list reaches the manager, not on delivery, because the
        // callbacks only log. The appliance's transferring flags set above are not reset here.
        sendLargeFrameToAppliance(frames);
        tempTransferringObjectIdDb = "";
        tempBinary = null;
        isTransferring = false;
        isRecipe = false;
    }

    public void cancelRecipeTransfer() {
        sendFrameToAppliance(REQUEST_CANCEL_TRANSFER_RECIPE);
    }

    /**
     * Frame is the start prefix, then "01", then one byte per course (STARTER 01, MAIN_COURSE 02,
     * DESSERT 00, EXPRESS 03, SECONDI 04). Unknown keys add nothing, so the frame length varies.
     */
    public void startRecipe(RecipesRecipe recipe) {
        StringBuilder sbCommand = new StringBuilder(REQUEST_BEGIN_START_RECIPE);
        sbCommand.append("01");

        for (RecipesCourses course : recipe.getCourses()) {
            String courseKey = course.getKey();

            if (courseKey.equalsIgnoreCase("STARTER")) {
                sbCommand.append("01");
            } else if (courseKey.equalsIgnoreCase("MAIN_COURSE")) {
                sbCommand.append("02");
            } else if (courseKey.equalsIgnoreCase("DESSERT")) {
                sbCommand.append("00");
            } else if (courseKey.equalsIgnoreCase("EXPRESS")) {
                sbCommand.append("03");
            } else if (courseKey.equalsIgnoreCase("SECONDI")) {
                sbCommand.append("04");
            }
        }

        // Grouping id as 8 hex digits, then four zero bytes, then the yield. The yield display
        // text must parse as an integer, e.g. "6" becomes 06, or Integer.valueOf throws.
        sbCommand.append(ByteUtils.fillWithZero(8, Integer.toHexString(CookeoUtils.extractIntIdFromDCPId(recipe.getGroupingId().getFunctionalId())), true));
        sbCommand.append("00000000");
        sbCommand.append(ByteUtils.fillWithZero(2, Integer.toHexString(Integer.valueOf(recipe.getYield().getQuantityDisplay())), true));

        CLog.logBleDebug("sendAndStartRecipe() = " + sbCommand);

        sendFrameToAppliance(sbCommand.toString());
    }

    /**
     * Stop the current recipe running
     */
    public void stopCurrentRecipe() {
        CLog.logBleDebug("stopCurrentRecipe");
        sendFrameToAppliance(REQUEST_STOP_CURRENT_RECIPE);
    }

    public void sendOK() {
        CLog.logBleDebug("sendOK");
        sendFrameToAppliance(REQUEST_SEND_OK);
    }

    public void askState() {
        CLog.logBleDebug("askState");
        sendFrameToAppliance(REQUEST_ASK_STATE);
    }

    public void askCurrentRecipeVersion() {
        CLog.logBleDebug("askCurrentRecipeVersion");
        sendFrameToAppliance(REQUEST_ASK_CURRENT_RECIPE_VERSION);
    }

    /**
     * The private ask* queries below are sent only through askSAVInformation, one per step.
     */
    private void askPowerBoardVersion() {
        CLog.logBleDebug("askPowerBoardVersion");
        String request = "00020401";
        sendFrameToAppliance(request);
    }

    private void askHMIBoardVersion() {
        CLog.logBleDebug("askHMIBoardVersion");
        String request = "00020402";
        sendFrameToAppliance(request);
    }

    private void askPowerCyclesCount() {
        CLog.logBleDebug("askPowerCyclesCount");
        String request = "00020403";
        sendFrameToAppliance(request);
    }

    private void askRecipesNumber() {
        CLog.logBleDebug("askRecipesNumber");
        String request = "00020404";
        sendFrameToAppliance(request);
    }

    private void askRecipesCookedNumber() {
        CLog.logBleDebug("askRecipesCookedNumber");
        String request = "00020406";
        sendFrameToAppliance(request);
    }

    private void askUptime() {
        CLog.logBleDebug("askUptime");
        String request = "00020407";
        sendFrameToAppliance(request);
    }

    private void askDefaultsCount() {
        CLog.logBleDebug("askDefaultsCount");
        String request = "00020408";
        sendFrameToAppliance(request);
    }

    private void askLastDefaultCode() {
        CLog.logBleDebug("askLastDefaultCode");
        String request = "00020410";
        sendFrameToAppliance(request);
    }

    /**
     * The caller must pass the expected step, starting at 0. A mismatch resets the counter to 0
     * without sending. Steps 0–7 each send one query and advance. Step 8 reaches the default
     * branch, resets to 0 and sends nothing. Example: 0, 1, 2 send power board, HMI and cycle
     * queries, then passing 5 resets.
     */
    public void askSAVInformation(int step) {

        if(step != sCurrentSAVStep) {
            CLog.logBleDebug("Incoherent step, resetting to 0, got " + step + " expected " + sCurrentSAVStep);
            sCurrentSAVStep = 0;
            return;
        }


        CLog.logBleDebug("SAV step : " + sCurrentSAVStep);
        switch (sCurrentSAVStep) {
            case 0:
                CLog.logBleDebug("SAV frames start");
                askPowerBoardVersion();
                break;
            case 1:
                askHMIBoardVersion();
                break;
            case 2:
                askPowerCyclesCount();
                break;
            case 3:
                askRecipesNumber();
                break;
            case 4:
                askRecipesCookedNumber();
                break;
            case 5:
                askUptime();
                break;
            case 6:
                askDefaultsCount();
                break;
            case 7:
                askLastDefaultCode();
                break;
            default:
                sCurrentSAVStep = 0;
                return;
        }

        // Advances only after a query was sent. The default branch returns before reaching this
        // line.
        sCurrentSAVStep ++;
    }

    public void askConfiguration() {
        CLog.logBleDebug("askConfiguration");
        sendFrameToAppliance(REQUEST_ASK_CONFIGURATION);
    }
}
