/*
 * Holds the Cookeo add-on's shared values: a timer id, an activity request code and result key,
 * step names, course types, and the byte offsets and codes of frames exchanged with the appliance.
 * Frame codes are grouped by the data byte they belong to (DATA_1 to DATA_4) and by send type. The
 * same number recurs under different names, both inside one group and across groups, so a value
 * alone does not tell which name was meant.
 */
package com.zensavo.cookeat.addons.cookeo;

import java.util.concurrent.TimeUnit;

public class CookeoConstants {

    /// ----------------------
    //  Timer
    ///-----------------------
    public static final String COOKING_TIMER_ID = "";

    /// ----------------------
    //  Request & Result
    ///-----------------------
    public static final String ACTIVITY_RESULT_SBS_RESULT_STATE = "sbs_result_state";
    /**
     * Android hands this request code back to onActivityResult, so it must differ from any other
     * request code started from the same activity, or the results cannot be told apart.
     */
    public static final int ACTIVITY_RESULT_SBS_REQUEST_CODE = 1;

    /// ----------------------
    //  Step name
    ///-----------------------
    public static final String PREPARATION = "PREPARATION";
    /**
     * Each step name's string spells its own identifier, so renaming a constant does not change
     * the value it carries.
     */
    public static final String ADD_INGREDIENT = "ADD_INGREDIENT";
    public static final String BROWNING = "BROWNING";
    public static final String KEEP_WARM = "KEEP_WARM";
    public static final String COOKING = "COOKING";

    /**
     * The value is in seconds: 3 minutes gives 180. Compare it against second-based durations, not
     * milliseconds.
     */
    public static final long BROWNING_MAX_DURATION = TimeUnit.MINUTES.toSeconds(3);

    /// ----------------------
    //  TYPES COURSES
    ///-----------------------

    public static final String COURSES_TYPE_STARTER = "STARTER";
    /**
     * This value is "SECONDI", not the full identifier, unlike the other course types, whose
     * strings spell their names.
     */
    public static final String COURSES_TYPE_SECONDI_PIATTI = "SECONDI";
    public static final String COURSES_TYPE_MAIN_COURSE = "MAIN_COURSE";
    public static final String COURSES_TYPE_EXPRESS = "EXPRESS";
    public static final String COURSES_TYPE_DESSERT = "DESSERT";

    /// ----------------------
    //  CONST UPDATE COOKEO
    ///-----------------------

    /** Index of the frame length in the frame to send*/
    public static final int INDEX_TRAME_LENGTH = 2;
    /**
     * INDEX_DATA_n equals n + 2, so INDEX_DATA_1 is 3 and INDEX_DATA_16 is 18. The data bytes come
     * right after the length byte at index 2.
     */
    public static final int INDEX_DATA_1 = 3;
    public static final int INDEX_DATA_2 = 4;
    public static final int INDEX_DATA_3 = 5;
    public static final int INDEX_DATA_4 = 6;
    public static final int INDEX_DATA_5 = 7;
    public static final int INDEX_DATA_6 = 8;
    public static final int INDEX_DATA_7 = 9;
    public static final int INDEX_DATA_8 = 10;
    public static final int INDEX_DATA_9 = 11;
    public static final int INDEX_DATA_10 = 12;
    public static final int INDEX_DATA_11 = 13;
    public static final int INDEX_DATA_13 = 15;
    public static final int INDEX_DATA_14 = 16;
    public static final int INDEX_DATA_15 = 17;
    public static final int INDEX_DATA_16 = 18;
    /**
     * DATA_1_VERSION_RECETTE and DATA_1_SPE are both 3, so a Java switch on this byte cannot use
     * both as case labels.
     */
    public static final int DATA_1_STATE = 0;
    public static final int DATA_1_BIBLIO = 1;
    public static final int DATA_1_RECETTE = 2;
    public static final int DATA_1_VERSION_RECETTE = 3;
    public static final int DATA_1_SPE = 3;
    public static final int DATA_1_SAV = 4;
    /**
     * Recipe and library variants often share a DATA_2 value: the list-versions request is 4, the
     * count request 3, delete on MID 5, list versions 23, stored count 22, and unknown 24. These
     * values cannot separate recipe from library.
     */
    public static final int DATA_2_DEMARRER_RECETTE = 2;
    public static final int DATA_2_DEMARRER_PREPARATION_DINGREDIENT = 9;
    public static final int DATA_2_DEMANDE_DATE_LHEURE = 101;
    public static final int DATA_2_DEMANDE_LISTE_VERSIONS_BIBLIOTHEQUES = 4;
    public static final int DATA_2_DEMANDE_LISTE_VERSIONS_RECETTES = 4;
    public static final int DATA_2_DEMANDE_NOMBRE_BIBLIOTHEQUES_ENREGISTREES = 3;
    public static final int DATA_2_DEMANDE_NOMBRE_RECETTES_ENREGISTREES = 3;
    /**
     * OK is 3 and cancel is 4. These equal the count and list-versions request codes, so the same
     * byte value appears under several names.
     */
    public static final int DATA_2_APPUI_SUR_OK = 3;
    public static final int DATA_2_APPUI_SUR_ANNULER = 4;
    public static final int DATA_2_ARRETER_RECETTE = 10;
    public static final int DATA_2_NOMBRE_RECETTES_TELECHARGEES_REALISEES = 12;
    public static final int DATA_2_NOMBRE_RECETTES_BIBLIOTHEQUES_REALISEES = 14;
    public static final int DATA_2_REGLAGES = 7;
    public static final int DATA_2_PAS_DE_RECETTE = 28;
    public static final int DATA_2_PRODUIT_OCCUPE = 29;
    public static final int DATA_2_SUPPRESSION_RECETTE_TERMINEE = 25;
    public static final int DATA_2_SUPPRESSION_RECETTE_SUR_COOKEO = 27;
    public static final int DATA_2_ERREUR_PENDANT_SUPPRESSION_RECETTE = 26;
    /**
     * The transfer answers form a ladder from 0x0A to 0x10: two accepted answers (new, then
     * update) followed by five cancel reasons. The library ladder below uses the same values; 0x0b
     * and 0x0B are the same number.
     */
    public static final int DATA_2_TRANSFERT_RECETTE_AUTORISE_NEW = 0x0A;
    public static final int DATA_2_TRANSFERT_RECETTE_AUTORISE_UPDATE = 0x0b;
    public static final int DATA_2_TRANSFERT_RECETTE_ANNULE_BUSY = 0x0C;
    public static final int DATA_2_TRANSFERT_RECETTE_ANNULE_ALREADY_SAVED = 0x0D;
    public static final int DATA_2_TRANSFERT_RECETTE_ANNULE_MEM_FULL = 0x0E;
    public static final int DATA_2_TRANSFERT_RECETTE_ANNULE_LANG_ERROR = 0x0F;
    public static final int DATA_2_TRANSFERT_RECETTE_ANNULE_LANG_MISSING = 0x10;
    public static final int DATA_2_VERSION_LOGICIEL_CARTE_IHM = 2;
    public static final int DATA_2_VERSION_LOGICIEL_CARTE_POWER = 1;
    public static final int DATA_2_TRANSFERT_BIBLIOTHEQUE_AUTORISE_NEW = 0x0A;
    public static final int DATA_2_TRANSFERT_BIBLIOTHEQUE_AUTORISE_UPDATE = 0x0B;
    public static final int DATA_2_TRANSFERT_BIBLIOTHEQUE_ANNULE_BUSY = 0x0C;
    public static final int DATA_2_TRANSFERT_BIBLIOTHEQUE_ANNULE_ALREADY_SAVED = 0x0D;
    public static final int DATA_2_TRANSFERT_BIBLIOTHEQUE_ANNULE_MEM_FULL = 0x0E;
    public static final int DATA_2_TRANSFERT_BIBLIOTHEQUE_ANNULE_LANG_ERROR = 0x0F;
    public static final int DATA_2_TRANSFERT_BIBLIOTHEQUE_ANNULE_LANG_MISSING = 0x10;
    public static final int DATA_2_VERSION_RECETTE = 11;
    public static final int DATA_2_CONFIGURATION_COOKEO = 1;
    public static final int DATA_2_INITIALISATION_TRANSFERT_RECETTE = 0;
    public static final int DATA_2_INITIALISATION_TRANSFERT_BIBLIOTHEQUE = 0;
    public static final int DATA_2_SUPPRESSION_RECETTE_SUR_MID = 5;
    public static final int DATA_2_SUPPRESSION_BIBLIOTHEQUE_SUR_MID = 5;
    public static final int DATA_2_SUPPRESSION_BIBLIOTHEQUE_SUR_COOKEO = 27;
    public static final int DATA_2_SUPPRESSION_BIBLIOTHEQUE_TERMINEE = 25;
    public static final int DATA_2_BIBLIOTHEQUE_INCONNUE = 24;
    public static final int DATA_2_RECETTE_INCONNUE = 24;
    public static final int DATA_2_ERREUR_PENDANT_SUPPRESSION_BIBLIOTHEQUE = 26;
    public static final int DATA_2_LISTE_VERSIONS_RECETTES = 23;
    public static final int DATA_2_LISTE_VERSIONS_BIBLIOTHEQUES = 23;
    public static final int DATA_2_NOMBRE_RECETTES_ENREGISTREES = 22;
    public static final int DATA_2_NOMBRE_BIBLIOTHEQUES_ENREGISTREES = 22;
    public static final int DATA_2_COUPURE_SECTEUR = 102;
    public static final int DATA_2_FIN_COUPURE_SECTEUR = 103;
    /**
     * Each transfer kind has two cancel codes, 2 and 21. Their names differ only by suffix, so
     * check which one a frame uses.
     */
    public static final int DATA_2_ANNULATION_TRANSFERT_RECETTE = 2;
    public static final int DATA_2_ANNULATION_TRANSFERT_BIBLIOTHEQUE = 2;
    public static final int DATA_2_ANNULATION_TRANSFERT_BIBLIO = 21;
    public static final int DATA_2_ANNULATION_TRANSFERT_RECETTE_COOKEO = 21;
    /**
     * 0x09 equals DATA_2_STATE_STOP_BROWNING, and DATA_2_ANSWER_ASK_FOOD_COOKING's 0x0D equals
     * DATA_2_STATE_FOOD_COOKING, so answers and states share values.
     */
    public static final int DATA_2_ANSWER_START_FOOD_COOKING = 0x09;
    public static final int DATA_2_STATE_ADD_WATER = 0x17;
    public static final int DATA_2_STATE_BLUETOOTH = 0x32;
    /**
     * The counter and fault fields use small decimal values from 3 to 13, which overlap the state
     * codes listed below.
     */
    public static final int DATA_2_CODE_DERNIERE_PANNE = 10;
    public static final int DATA_2_NOMBRE_DEFAUTS = 9;
    public static final int DATA_2_NOMBRE_DENTREE_EN_MODE_SPECIFIQUE = 11;
    public static final int DATA_2_STATE_BRIGHTNESS = 0x2F;
    public static final int DATA_2_ANSWER_ASK_FOOD_COOKING = 0x0D;
    public static final int DATA_2_NOMBRE_RECETTES_REALISEES = 6;
    public static final int DATA_2_NOMBRE_TOTAL_DEFAUTS = 8;
    public static final int DATA_2_NOMBRE_MISE_SOUS_TENSION = 3;
    /**
     * The low battery level and the total fault count are both 8.
     */
    public static final int DATA_2_NIVEAU_BATTERIE_FAIBLE = 8;
    public static final int DATA_2_TEMPS_TOTAL_FONCTIONNEMENT_PRODUIT = 7;
    public static final int DATA_2_TEMPS_CUISSON = 6;
    public static final int DATA_2_VALIDER = 5;
    public static final int DATA_2_NOMBRE_RECETTES_RESIDENTES_REALISEES = 13;
    public static final int DATA_2_NOMBRE_RECETTES_DANS_MACHINE = 4;
    public static final int DATA_2_STATE_COUNTRY = 0x2A;
    /**
     * The state block mixes decimal and hex. STATE_SETTING 40 is 0x28, STATE_LANGUAGES 41 is 0x29
     * and COUNTRY is 0x2A; STATE_SCREEN 44 is 0x2C, between UNIT 0x2B and SOUND 0x2D. Compare
     * codes by number, not by how they are written.
     */
    public static final int DATA_2_STATE_LANGUAGES = 41;
    public static final int DATA_2_STATE_DEPRESSURING = 6;
    public static final int DATA_2_STATE_COOKING = 0x07;
    public static final int DATA_2_STATE_COOKING_OPEN = 0x08;
    public static final int DATA_2_STATE_CLOSE = 3;
    public static final int DATA_2_STATE_WAIT = 4;
    public static final int DATA_2_STATE_OPEN = 2;
    public static final int DATA_2_STATE_PREHEAT = 5;
    public static final int DATA_2_STATE_START_CHOICE = 0x15;
    public static final int DATA_2_STATE_UNIT = 0x2B;
    public static final int DATA_2_STATE_SCREEN = 44;
    public static final int DATA_2_STATE_DEMO = 0x30;
    public static final int DATA_2_STATE_MEAT_DORAGE = 0x0C;
    public static final int DATA_2_STATE_FOOD_COOKING = 0x0D;
    public static final int DATA_2_STATE_STEP_ADD_INGREDIENT = 0x0E;
    public static final int DATA_2_STATE_STEP_BROWNING = 0x0F;
    public static final int DATA_2_STATE_STOP_BROWNING = 0x09;
    public static final int DATA_2_STATE_START_COOKING = 0x10;
    /**
     * KEEP_WARM 0x0A and KEEP_WARM_TXT 0x0B equal the transfer accepted-new and accepted-update
     * answers.
     */
    public static final int DATA_2_STATE_KEEP_WARM = 0x0A;
    public static final int DATA_2_STATE_KEEP_WARM_TXT = 0x0B;
    public static final int DATA_2_STATE_OTHER = 0x00;
    /**
     * 22 is 0x16, which places it between START_CHOICE 0x15 and ADD_WATER 0x17.
     */
    public static final int DATA_2_STATE_SET_COOKING_TIME = 22;
    public static final int DATA_2_STATE_SETTING = 40;
    /**
     * CONFIGURATION and INSERT_TANK share 0x01, so a switch on the state byte can list only one of
     * them.
     */
    public static final int DATA_2_STATE_CONFIGURATION = 0x01;
    public static final int DATA_2_STATE_INSERT_TANK = 0x01;
    public static final int DATA_2_STATE_INFO_SUBMERSION = 0x11;
    public static final int DATA_2_STATE_INFO_STEAM = 0x12;
    public static final int DATA_2_STATE_ERROR = 0x13;
    public static final int DATA_2_STATE_ERROR_OK = 0x14;
    public static final int DATA_2_STATE_SIMMER_CLOSE = 0x18;
    public static final int DATA_2_STATE_SIMMER_TIME = 0x19;
    public static final int DATA_2_STATE_SIMMER_CHOICE = 0x1A;
    public static final int DATA_2_STATE_SIMMER_END = 0x1B;
    /**
     * The codes from 0x1E to 0x25 run in a row: category, recipe, guests, summary, ingredient
     * list, start, end and extend cooking.
     */
    public static final int DATA_2_STATE_CHOICE_CATEGORY = 0x1E;
    public static final int DATA_2_STATE_CHOICE_RECIPE = 0x1F;
    public static final int DATA_2_STATE_CHOICE_GUESTS = 0x20;
    public static final int DATA_2_STATE_SUMMARY = 0x21;
    public static final int DATA_2_STATE_LIST_INGREDIENT = 0x22;
    public static final int DATA_2_STATE_START_RECIPE = 0x23;
    public static final int DATA_2_STATE_END_COOKING = 0x24;
    public static final int DATA_2_STATE_EXTEND_COOKING = 0x25;
    public static final int DATA_2_STATE_SOUND = 0x2D;
    public static final int DATA_2_STATE_BRIGHTNESS_DEMO = 0x2E;
    public static final int DATA_2_STATE_DEMO_CODE = 0x31;
    public static final int DATA_2_STATE_DELETE = 0x33;
    public static final int DATA_2_STATE_LIST_LIBRARIES = 0x34;
    public static final int DATA_2_STATE_LIST_RECIPES = 0x35;
    /**
     * 0x3C to 0x43 run in a row for manual mode, from the manual screen through cooking time,
     * time, end time, empty tank and browning level.
     */
    public static final int DATA_2_STATE_MANUAL = 0x3C;
    public static final int DATA_2_STATE_COOKING_TIME = 0x3D;
    public static final int DATA_2_STATE_TIME = 0x3E;
    public static final int DATA_2_STATE_END_TIME = 0x3F;
    public static final int DATA_2_STATE_EMPTY_TANK = 0x40;
    public static final int DATA_2_STATE_EMPTY_TANK_CONFIRM = 0x41;
    public static final int DATA_2_STATE_DORAGE_LEVEL = 0x42;
    public static final int DATA_2_STATE_END_DORAGE = 0x43;
    /**
     * 0x46 to 0x4B run in a row for ingredient-based cooking, ending with the delayed-cooking
     * start.
     */
    public static final int DATA_2_STATE_INGREDIENT_TYPE = 0x46;
    public static final int DATA_2_STATE_CHOICE_INGREDIENT = 0x47;
    public static final int DATA_2_STATE_CHOICE_PIECE = 0x48;
    public static final int DATA_2_STATE_CHOICE_WEIGHT = 0x49;
    public static final int DATA_2_STATE_CHOICE_QUANTITY = 0x4A;
    public static final int DATA_2_STATE_START_DELAYED_COOKING = 0x4B;
    /**
     * 0x50 to 0x57 cover shutdown, the start and stop animations, the main menu, sleep and
     * resumption. The recipe menu and library category follow at 0x5A and 0x5B.
     */
    public static final int DATA_2_STATE_CHOICE_SHUTDOWN = 0x50;
    public static final int DATA_2_STATE_START_ANIM = 0x51;
    public static final int DATA_2_STATE_SHUTDOWN_ANIM = 0x52;
    public static final int DATA_2_STATE_MENU_MAIN = 0x53;
    public static final int DATA_2_STATE_SLEEP = 0x54;
    public static final int DATA_2_STATE_RESUMPTION = 0x55;
    public static final int DATA_2_STATE_RESUMPTION_DORAGE = 0x56;
    public static final int DATA_2_STATE_CANCEL_RESUMPTION = 0x57;
    public static final int DATA_2_STATE_MENU_RECIPES = 0x5A;
    public static final int DATA_2_STATE_CHOICE_LIBRARY_CATEGORY = 0x5B;

    /// ----------------------
    //  CONST DATA SEND COOKEO
    ///-----------------------

    public static final String COOKING_LOW_PRESSURE = "COOKING_LOW_PRESSURE";
    /**
     * Like the step names, these pressure strings spell their own identifiers.
     */
    public static final String COOKING_HIGH_PRESSURE = "COOKING_HIGH_PRESSURE";
    /**
     * ACK 0x06 and NAK 0x15 match the ASCII ACK and NAK control codes. The recipe (0x03), library
     * (0x02) and Cookeo-to-MID (0x00) send types are distinct from both.
     */
    public static final int TYPE_ENVOIS_ACK_COOKEO_MID = 0x06;
    public static final int TYPE_ENVOIS_NAK_COOKEO_MID = 0x15;
    public static final int TYPE_ENVOIS_RECETTE = 0x03;
    public static final int TYPE_ENVOIS_BIBLIO = 0x02;
    public static final int TYPE_ENVOIS_COOKEO_MID = 0x00;
    /**
     * Each of the seven menu codes from 0x00 to 0x06 is distinct within the menu group.
     */
    public static final int DATA_3_MENU_SHUTDOWN = 0x04;
    public static final int DATA_3_MENU_SETTINGS = 0x03;
    public static final int DATA_3_MENU_LIBRAIRIES = 0x02;
    public static final int DATA_3_MENU_RECIPES = 0x01;
    public static final int DATA_3_MENU_INGREDIENTS = 0x00;
    public static final int DATA_3_MENU_MANUAL = 0x05;
    public static final int DATA_3_MENU_OTHER = 0x06;
    /**
     * The transfer-kind values 0x00 to 0x02 reuse the menu codes' numbers inside the same DATA_3
     * byte.
     */
    public static final int DATA_3_RECETTE_BIBLIOTHEQUE = 0x02;
    public static final int DATA_3_RECETTE_UNITAIRE = 0x01;
    public static final int DATA_3_VERSION_RECETTE = 0x00;
    /**
     * The fault numbers are decimal except VALVE_FERMEE_EN_BROWNING, whose 0x16 is 22 and sits
     * between 21 and 20 in this list.
     */
    public static final int DATA_3_NUMERO_DEFAUT_INCONNU = 0x00;
    public static final int DATA_3_ERREUR_COMMUNICATION_ENTRE_CARTE_IHM_CARTE_POWER = 2;
    public static final int DATA_3_ERREUR_COMMUNICATION_ENTRE_CARTE_POWER_CARTE_IHM = 3;
    public static final int DATA_3_CTN_COUVERCLE_EN_COURT_CIRCUIT = 4;
    public static final int DATA_3_CTN_COUVERCLE_DECONNECTE = 5;
    public static final int DATA_3_VALEUR_CTN_COUVERCLE_NON_COHERENTE = 6;
    public static final int DATA_3_CTN_CUVE_EN_COURT_CIRCUIT = 7;
    public static final int DATA_3_CTN_CUVE_DECONNECTE = 8;
    public static final int DATA_3_VALEUR_CTN_NON_COHERENTE = 9;
    public static final int DATA_3_ERREUR_CHAUFFE = 12;
    public static final int DATA_3_NE_MONTE_PAS_EN_PRESSION = 21;
    public static final int DATA_3_VALVE_FERMEE_EN_BROWNING = 0x16;
    public static final int DATA_3_SURPRESSION_INF_110KPA = 20;
    public static final int DATA_3_NE_MONTE_PAS_EN_PRESSION_2 = 26;
    public static final int DATA_3_LA_PRESSION_DECROIT_EN_CUISSON_PRESSION = 24;
    public static final int DATA_3_NE_RELACHE_PAS_PRESSION = 27;
    public static final int DATA_3_ERREUR_VALVE_PRESSION = 28;
    public static final int DATA_3_ERREUR_FREQUENCE_SYNCHRONISATION = 40;
    /**
     * The DATA_4 mode codes reuse values: EXPRESS and MODE_BAKING are both 0x03, and MODE_MIJOTER
     * equals PLATS at 0x02.
     */
    public static final int DATA_4_MODE_SOFT_COOKING = 0x01;
    public static final int DATA_4_MODE_PRESSURE_COOKING = 0x00;
    public static final int DATA_4_EXPRESS = 0x03;
    public static final int DATA_4_MODE_HEAT = 0x05;
    public static final int DATA_4_MODE_BAKING = 0x03;
    public static final int DATA_4_MODE_KEEP_WARN = 0x04;
    public static final int DATA_4_MODE_MIJOTER = 0x02;
    /**
     * The course codes are DESSERTS 0x00, ENTREES 0x01, PLATS 0x02 and SECONDI_PIATTI 0x04, while
     * 0x03 carries the EXPRESS name.
     */
    public static final int DATA_4_PLATS = 0x02;
    public static final int DATA_4_DESSERTS = 0x00;
    public static final int DATA_4_ENTREES = 0x01;
    public static final int DATA_4_MODE_OTHER = 0x06;
    public static final int DATA_4_SECONDI_PIATTI = 0x04;
    /**
     * The piece codes 0x01 to 0x07 are each distinct but listed out of order, so read each value
     * rather than rely on position.
     */
    public static final int DATA_4_PIECES_ASPARAGUS = 0x07;
    public static final int DATA_4_PIECES_BEETROOT = 0x05;
    public static final int DATA_4_PIECES_SLICES = 0x06;
    public static final int DATA_4_PIECES_FILLET = 0x03;
    public static final int DATA_4_PIECES_COMPLETE = 0x04;
    public static final int DATA_4_PIECES_POULTRY = 0x02;
    public static final int DATA_4_PIECES_BONES = 0x01;
}
