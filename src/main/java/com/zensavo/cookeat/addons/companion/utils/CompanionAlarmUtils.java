/*
 * Turns recipe operations into appliance alarms. An operation counts only if it has an alert text
 * parameter. Its countdown is placed inside one of the given actions by counting back from the end
 * of the action list, and each alarm found fills the next of five fixed timer slots in order. The
 * class also checks program types against a fixed id list and reads the alarm flag from a recipe
 * holder.
 */
package com.zensavo.cookeat.addons.companion.utils;

import com.zensavo.cookeat.addons.companion.CompanionRecipeHolder;
import com.zensavo.cookeat.addons.companion.beans.CompanionAction;
import com.zensavo.cookeat.addons.companion.beans.CompanionAlarm;
import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesParameter;
import com.zensavo.modrecipes.api.utils.RecipesUtils;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsRecipeHolder;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CompanionAlarmUtils {
    /**
     * isAlarmProgram matches by substring, ignoring case, against this joined string, not by whole
     * id. "program_200019" matches, and so would any fragment of the string.
     */
    private static final String PROGRAM_TYPE_ALERT_IDS = "PROGRAM_000014|PROGRAM_000032|PROGRAM_200019|PROGRAM_200034";
    /**
     * There are five slots, so getCompanionAlarms stops after five alarms and drops any later
     * alert operations.
     */
    private static final String[] ALARMS_ID = {"TIME_ALARM_1", "TIME_ALARM_2", "TIME_ALARM_3", "TIME_ALARM_4", "TIME_ALARM_5"};

    public static boolean isAlarmProgram(String programType) {
        return programType != null && PROGRAM_TYPE_ALERT_IDS.toLowerCase(Locale.ROOT).contains(programType.toLowerCase(Locale.ROOT));
    }

    public static Map<String, CompanionAlarm> getCompanionAlarms(List<RecipesOperation> operations, List<CompanionAction> actions) {
        int index = 0;
        Map<String, CompanionAlarm> alarms = new HashMap<>();
        for (int i = 0; i < operations.size() && index < ALARMS_ID.length; i++) {
            CompanionAlarm alarm = CompanionAlarmUtils.getCompanionAlarm(operations.get(i), actions);
            if (alarm != null) {
                // index only moves on when an alarm is found, so slots fill without gaps. If
                // operations 0 and 2 carry alerts, they go to TIME_ALARM_1 and TIME_ALARM_2.
                alarms.put(ALARMS_ID[index], alarm);
                index++;
            }
        }
        return alarms;
    }

    /**
     * Returns null when the operation has no alert text, or when the countdown reaches past the
     * total duration of all actions.
     */
    public static CompanionAlarm getCompanionAlarm(RecipesOperation operation, List<CompanionAction> actions) {
        RealmList<RecipesParameter> parameters = operation.getParameters();
        String text = RecipesUtils.findParameterValue(parameters, CompanionBleUtils.PARAMETER_ALERT_MESSAGE);
        if (text == null) {
            return null;
        }

        int countdown = RecipesUtils.parseIntOrZero(RecipesUtils.findParameterValue(parameters, CompanionBleUtils.PARAMETER_ALERT_COUNTDOWN));

        // Walk the actions backwards to find the one during which the countdown falls
        CompanionAlarm alarm = new CompanionAlarm(text);
        for (int i = actions.size() - 1; i >= 0; i--) {
            // With action durations [300, 600, 120] and countdown 150: at i=2, 150 is not below
            // 120, so countdown becomes 30; at i=1, 30 < 600, so the alarm is on action 1 with
            // countdown 30. A countdown of 1020 or more gives null.
            if (countdown < actions.get(i).getDuration()) {
                alarm.setCountDownTime(countdown);
                alarm.setOperation(i);
                return alarm;
            }
            countdown -= actions.get(i).getDuration();
        }

        return null;
    }

    /**
     * Any holder that is not a CompanionRecipeHolder throws ClassCastException on the cast, which
     * is caught, so false is returned.
     */
    public static boolean isAlarmRunning(AbsRecipeHolder holder) {
        boolean isRunning = false;
        try {
            isRunning = ((CompanionRecipeHolder) holder).isAlarmRunning();
        } catch (ClassCastException e) {
            // ignore
        }
        return isRunning;
    }
}
