/*
 * Turns dashboard-level commands into hex-string frames and hands each one to
 * sendFrameToAppliance. Fixed commands send a constant frame as written. The memory,
 * operation-request, operation and alarm commands append values to a constant prefix. Integer
 * fields go through convertSignedIntToTwoDigitHex, which keeps only the low 8 bits, so those
 * fields are written modulo 256. The only state is the appliance held by the base class, so calls
 * can come in any order.
 */
package com.zensavo.cookeat.addons.companion.ble.requests;

import com.zensavo.cookeat.addons.companion.CompanionAppliance;
import com.zensavo.cookeat.addons.companion.beans.CompanionAlarm;
import com.zensavo.cookeat.addons.companion.beans.CompanionBleAppliance;
import com.zensavo.cookeat.ble.ApplianceMemoryUtils;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.MalformedBleRequestException;

import java.util.List;

import timber.log.Timber;

/**
 * This class manages all the write requests to i-Companion over BLE
 */
public class RecipeCompanionBleRequest extends CompanionBleRequest {
  /**
   * Frames without a payload are sent exactly as written. FRAME_REQ_OPERATION_BASE,
   * FRAME_SEND_OPERATION, FRAME_SEND_MEMORY and FRAME_SEND_ALARMS are prefixes that the methods
   * below extend.
   */
  private static final String FRAME_ASK_TYPE = "000100";
  private static final String FRAME_ASK_STATE = "000101";
  private static final String FRAME_ASK_MEMORY = "000105";
  private static final String FRAME_REQ_ALARMS = "000107";
  private static final String FRAME_START_ANIMATION = "00020800";
  private static final String FRAME_REQ_OPERATION_BASE = "000203";
  private static final String FRAME_SEND_OPERATION = "000C02";
  private static final String FRAME_SEND_MEMORY = "001004";
  private static final String FRAME_SEND_ALARMS = "001006";
  private static final String FRAME_START = "00020900";
  private static final String FRAME_PAUSE = "00020901";
  private static final String FRAME_STOP_RESET = "00020902";
  private static final String FRAME_STOP_ANIMATION = "00020801";
  /**
   * Zero byte used to fill the unused alarm slots.
   */
  private static final String HEX_NULL = "00";

  public RecipeCompanionBleRequest(CompanionBleAppliance iCompanionBleAppliance) {
    super(iCompanionBleAppliance);
  }

  /**
   * Maps 128..255 to -128..-1 so the value fits a signed byte with the same bit pattern: 200
   * becomes -56, whose bits are 0xC8. The byte cast keeps only the low 8 bits, so 300 becomes 44
   * and -1 stays -1.
   */
  private static byte intToUnsignedByte(int signedInt) {
    if (signedInt > 127) {
      return (byte) (signedInt - 256);
    } else {
      return (byte) signedInt;
    }
  }

  /**
   * Wraps the single byte in an array because ByteUtils.convertByteToHex takes a byte array. The
   * text is then passed to ByteUtils.fillWithZero with a width of 2, so every integer field takes
   * two characters of the frame.
   */
  private static String convertSignedIntToTwoDigitHex(int iValue) {
    byte b = intToUnsignedByte(iValue);

    byte[] bytes = new byte[1];
    bytes[0] = b;

    String hex = ByteUtils.convertByteToHex(bytes);
    hex = ByteUtils.fillWithZero(2, hex, true);

    return hex;
  }

  public void sendStartCommand() {
    sendFrameToAppliance(FRAME_START);
  }

  @SuppressWarnings("WeakerAccess")
  public void sendPauseCommand() {
    sendFrameToAppliance(FRAME_PAUSE);
  }

  public void sendStopAndResetCommand() {
    sendFrameToAppliance(FRAME_STOP_RESET);
  }

  public void sendAskStateCommand() {
    sendFrameToAppliance(FRAME_ASK_STATE);
  }

  public void sendAskTypeCommand() {
    sendFrameToAppliance(FRAME_ASK_TYPE);
  }

  public void sendAskMemoryCommand() {
    sendFrameToAppliance(FRAME_ASK_MEMORY);
  }

  /**
   * The log shows the id as received. ApplianceMemoryUtils.getWrittenVariantId rewrites it before
   * it is appended to the memory prefix, so the frame length depends on what that call returns.
   */
  public void sendMemory(String iVariantId) {
    Timber.d("sendMemory : variantId = [" + iVariantId + "]");

    iVariantId = ApplianceMemoryUtils.getWrittenVariantId(iVariantId);
    String frame = FRAME_SEND_MEMORY + iVariantId;
    sendFrameToAppliance(frame);
  }

  public void sendStartAnimationCommand() {
    sendFrameToAppliance(FRAME_START_ANIMATION);
  }

  public void sendStopAnimationCommand() {
    sendFrameToAppliance(FRAME_STOP_ANIMATION);
  }

  /**
   * For operation number 3 the frame is 000203 followed by the two-character field for 3. Numbers
   * above 255 wrap modulo 256.
   */
  public void sendRequestOperationCommand(int iCurrentOperationNumber) {
    String currentOperationNumberToAskHex =
        convertSignedIntToTwoDigitHex(iCurrentOperationNumber);

    String frame = FRAME_REQ_OPERATION_BASE + currentOperationNumberToAskHex;

    Timber.d("sendRequestOperationCommand : operationNumber = ["
        + iCurrentOperationNumber + "]");
    sendFrameToAppliance(frame);
  }

  /**
   * The field order is fixed: prefix, step count, 1-based current step, sequence operation count,
   * operation number, selection and speed codes from their enums, temperature, two duration bytes,
   * keep-warm flag and keep-warm temperature. The capacity of 32 is only a starting size; the
   * builder grows if the enum codes are longer.
   */
  public void sendOperationCommand(
      int stepCount,
      int currentStep,
      int automaticSequenceOperationCount,
      int operationNumber,
      CompanionAppliance.Selection selection,
      CompanionAppliance.CompanionMotorSpeed motorSpeed,
      int temperature,
      int duration,
      boolean keepWarm,
      int keepWarmTemperature) {
    // Integer values are written as two-digit hexadecimal bytes;
    // the duration is written on its two low-order bytes
    StringBuilder builder = new StringBuilder(32);
    builder.append(FRAME_SEND_OPERATION);
    builder.append(convertSignedIntToTwoDigitHex(stepCount));
    // Increment current step from 0 based to 1 based
    builder.append(convertSignedIntToTwoDigitHex(currentStep + 1));
    builder.append(convertSignedIntToTwoDigitHex(automaticSequenceOperationCount));
    builder.append(convertSignedIntToTwoDigitHex(operationNumber));
    builder.append(selection.getHexValue());
    builder.append(motorSpeed.getHexValue());
    builder.append(convertSignedIntToTwoDigitHex(temperature));
    // With the layout noted above, a duration of 300 (0x012C) gives bytes[2] = 0x01 and bytes[3] =
    // 0x2C. Each byte is widened to an int and cast back, so a negative byte such as 0xC8 keeps
    // its bits. Only the low 16 bits of the duration reach the frame.
    byte[] bytes = ByteUtils.convertIntToBytesArray(duration);
    builder.append(convertSignedIntToTwoDigitHex(bytes[2]));
    builder.append(convertSignedIntToTwoDigitHex(bytes[3]));
    // The flag takes a full byte: 01 when keeping warm, 00 otherwise.
    builder.append(keepWarm ? "01" : "00");
    builder.append(convertSignedIntToTwoDigitHex(keepWarmTemperature));

    Timber.d("sendOperationCommand : frame = ["
        + builder.toString()
        + "], stepCount = ["
        + stepCount
        + "], stepIndex = ["
        + currentStep
        + "], automaticSequenceOperationCount = ["
        + automaticSequenceOperationCount
        + "], operationNumber = ["
        + operationNumber
        + "], selection = ["
        + selection
        + "], motorSpeed = ["
        + motorSpeed
        + "], temperature = ["
        + temperature
        + "], duration = ["
        + duration
        + "], keepWarm = ["
        + keepWarm
        + "], keepWarmTemperature = ["
        + keepWarmTemperature
        + "]");

    sendFrameToAppliance(builder.toString());
  }

  public void sendAlarmsCommand(List<CompanionAlarm> alarmList)
      throws MalformedBleRequestException {
    // Null, empty and oversized lists are rejected before anything is built, so nothing is sent
    // for them. The caller must handle MalformedBleRequestException.
    if (alarmList == null
        || alarmList.isEmpty()
        || alarmList.size() > 5) {

      throw new MalformedBleRequestException("Alarm list size must be between "
          + "1 and "
          + "5"
          + "! i-Companion only supports "
          + "5"
          + " alarms max!");
    } else {
      int index;
      CompanionAlarm firstAlarm;
      // A capacity of 36 matches the finished frame: a 6-character prefix plus five 6-character
      // alarm slots.
      StringBuilder builder = new StringBuilder(36);
      builder.append(FRAME_SEND_ALARMS);

      // firstAlarm holds the alarm at the current index. Each alarm adds its operation as two
      // characters and its countdown time as hex padded to width 4. Integer.toHexString gives
      // lowercase digits, so a countdown of 90 contributes 5a before padding.
      for (index = 0; index < alarmList.size(); index++) {
        firstAlarm = alarmList.get(index);

        String type = convertSignedIntToTwoDigitHex(firstAlarm.getOperation());
        String time = ByteUtils.fillWithZero(
            4,
            Integer.toHexString(firstAlarm.getCountDownTime()),
            true);

        builder.append(type);
        builder.append(time);
      }

      // Fill the remaining slots with empty alarms
      for (index = alarmList.size(); index < 5; index++) {
        // With two alarms this loop adds three FF 00 00 slots, so the frame always carries five.
        builder.append("FF");
        builder.append(HEX_NULL);
        builder.append(HEX_NULL);
      }

      Timber.d("sendAlarmsCommand : alarmList = ["
          + alarmList
          + "]");
      sendFrameToAppliance(builder.toString());
    }
  }

  public void sendRequestAlarmsCommand() {
    sendFrameToAppliance(FRAME_REQ_ALARMS);
  }
}
