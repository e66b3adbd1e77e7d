package com.zensavo.cookeat.addons.actifry.ble;

@SuppressWarnings("ALL")
public class ActifryBleFrameConstants {
    /**
     * Frame type codes: standard send, ACK and NAK.
     */
    public static final int TYPE_ENVOIS_STANDARD = 0x00;
    public static final int TYPE_ENVOIS_ACK = 0x06;
    public static final int TYPE_ENVOIS_NACK = 0x15; // NAK

    // Type d'appareil
    public static final int CONTENT_ID_M_A_TYPE_ACTIFRY = 0x00;

    // Commandes Mobile vers Actifry
    public static final int CONTENT_ID_M_A_SEND_OP_x = 0x02; // Envoi des données opératoires au cookeat
    /**
     * Mobile-to-appliance content ids stay below 0x80; appliance-to-mobile ids have 0x80 set, so
     * 0x02 pairs with 0x82.
     */
    public static final int CONTENT_ID_M_A_ASK_OP_x = 0x05; // Demande des données opératoires au cookeat
    public static final int CONTENT_ID_M_A_SEND_FIN_AUTO_OP_x = 0x03; // Envoi des données de l’opératoire en cours entouré si correspond à un autotest ayant échoué
    public static final int CONTENT_ID_M_A_ASK_FIN_AUTO_OP_x = 0x06; // Demande des données de l’opératoire en cours entouré si correspond à un autotest ayant échoué
    public static final int CONTENT_ID_M_A_SEND_START_STOP = 0x10; /* Commande start et arrêt*/
    public static final int CONTENT_ID_M_A_SEND_TIME_PROG = 0x11; /* Envoi du temps de programme restant */
    public static final int CONTENT_ID_M_A_SEND_MEM = 0x08; /* Envoi du numéro d’emplacement mémoire de recette sélectionnée */
    public static final int CONTENT_ID_M_A_ASK_MEM = 0x09; /* Demande du numéro d’emplacement mémoire de recette sélectionnée */

    // Commandes Actifry vers Mobile
    public static final int CONTENT_ID_A_M_TYPE_ACTIFRY = 0x80;
    /**
     * State report frame; byte 4 holds one of the BYTE_4_STATE_ values below.
     */
    public static final int CONTENT_ID_A_M_ETAT_ACTIFRY = 0x81;
    public static final int CONTENT_ID_A_M_SEND_OP_x = 0x82;
    public static final int CONTENT_ID_A_M_SEND_FIN_AUTO_OP_x = 0x83; // Envoi des données de l’opératoire en cours entouré si correspond à un autotest ayant échoué
    public static final int CONTENT_ID_A_M_SEND_MEM = 0x88;
    public static final int CONTENT_ID_A_M_SEND_INFOS_SAV = 0x92; /* Données SAV */
    public static final int CONTENT_ID_A_M_SEND_CAPT_ACT = 0x95; /* Capteurs */

    /**
     * Appliance type id spread over two bytes, MSB then LSB, giving 0x0001.
     */
    public static final int BYTE_4_MSB_ID_TYPE_ACTIFRY = 0x00;
    public static final int BYTE_5_LSB_ID_TYPE_ACTIFRY = 0x01;

    /**
     * State codes run from 0x00 to 0x07.
     */
    public static final int BYTE_4_STATE_REGLAGE = 0x00;
    public static final int BYTE_4_STATE_CUISSON = 0x01;
    public static final int BYTE_4_STATE_VEILLE = 0x02;
    public static final int BYTE_4_STATE_ERREUR = 0x03;
    public static final int BYTE_4_STATE_AUTOTEST = 0x04;
    public static final int BYTE_4_STATE_TEST_PROD = 0x05;
    public static final int BYTE_4_STATE_REGLAGE_TEMPERATURE = 0x06;
    public static final int BYTE_4_STATE_ACCEPTATION_1ERE_CONNEXION = 0x07;

    /**
     * Command values for the start/stop frame, 0x10.
     */
    public static final int BYTE_4_COMMAND_START = 0x00;
    public static final int BYTE_4_COMMAND_PAUSE = 0x01;
    public static final int BYTE_4_COMMAND_STOP_RESET = 0x02;

    /* Error Codes */
    public static final int ERROR_AUTO_MEM = 0x00;
    /**
     * Error codes 0x00 to 0x06.
     */
    public static final int ERROR_VENT_INF = 0x01;
    public static final int ERROR_VENT_SUP = 0x02;
    public static final int ERROR_CTN_OPEN = 0x03;
    public static final int ERROR_CTN_SHORT = 0x04;
    public static final int ERROR_POWER_INF = 0x05;
    public static final int ERROR_POWER_SUP = 0x06;

    /* Infos Group Codes */
    public static final int BYTE_4_INFO_GRP_VERSIONS_SW = 0;
    /**
     * Info group selectors for byte 4.
     */
    public static final int BYTE_4_INFO_GRP_COMPTEURS_SAV = 1;
    public static final int BYTE_4_INFO_GRP_PARAM_PROD = 2;

    /* Step By Step Parameters */
    public static final String STEP_BY_STEP_APPLIANCE_INSTRUCTIONS_DURATION = "DURATION";
    /**
     * The instruction and timer DURATION keys share one string, so both names look up the same
     * entry.
     */
    public static final String STEP_BY_STEP_APPLIANCE_INSTRUCTIONS_SPEED = "SPEED";
    public static final String STEP_BY_STEP_APPLIANCE_INSTRUCTIONS_TEMPERATURE = "TEMPERATURE";
    public static final String STEP_BY_STEP_PARAMETER_TIMER_DURATION = "DURATION";
    public static final String STEP_BY_STEP_PARAMETER_TIMER_AUTO_END = "AUTO_END";
    public static final String STEP_BY_STEP_PARAMETER_TIMER_BLADE_SPEED = "BLADE_SPEED";
    public static final String STEP_BY_STEP_PARAMETER_TIMER_FAN_SPEED = "FAN_SPEED";
}
