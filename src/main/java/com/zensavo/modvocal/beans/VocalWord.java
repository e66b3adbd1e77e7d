package com.zensavo.modvocal.beans;

import com.zensavo.modvocal.utils.VocalConstants.RECOGNIZED_WORD;

import java.util.ArrayList;
import java.util.List;

/**
 * Vocal word entity.
 * It is used to form the dictionary of the library
 */
public class VocalWord {

    /**
     * List of the keyword of the vocal word
     */
    private List<String> mValues;

    /**
     * Specify if the vocal word should be listened or not
     */
    private boolean mIsActivated = true;

    /**
     * Specify which type of recognized word it is
     */
    private RECOGNIZED_WORD mWord;


    /**
     * Constructor with keyword as a simple String
     * @param pWord Specify which type of recognized word it is
     * @param pValue the keyword
     */
    public VocalWord(RECOGNIZED_WORD pWord, String pValue) {
        // Null is rejected up front so getWord and getValues never return null later.
        if (pWord == null || pValue == null){
            throw new IllegalArgumentException("Parameters must not be null");
        }
        this.mWord = pWord;
        this.mValues = new ArrayList<>();
        // A single keyword becomes a one-element list, so matching treats both constructors alike.
        this.mValues.add(pValue);
    }

    /**
     * Constructor with keyword as a list of String
     * @param pWord Specify which type of recognized word it is
     * @param pValues the keyword as a list of String
     */
    public VocalWord(RECOGNIZED_WORD pWord, List<String> pValues) {
        if (pWord == null || pValues == null){
            throw new IllegalArgumentException("Parameters must not be null");
        }
        this.mWord = pWord;
        // The caller's list is copied, so later changes to it do not alter this word; an empty
        // list is accepted and then never matches.
        this.mValues = new ArrayList<>();
        this.mValues.addAll(pValues);
    }

    /**
     * @return the type of the recognized word
     */
    public RECOGNIZED_WORD getWord() {
        return mWord;
    }

    /**
     * @return a list of String containing the keyword
     */
    public List<String> getValues() {
        // Returns the internal list itself, so callers adding to it change what the manager
        // matches.
        return mValues;
    }

    /**
     * @return if the vocal word is activated for listening or not
     */
    public boolean isActivated() {
        return mIsActivated;
    }

    /**
     * @param pActivated if the vocal word is activated for listening or not
     */
    public void setActivated(boolean pActivated) {
        // Only activated words are checked during recognition; new words start activated.
        this.mIsActivated = pActivated;
    }
}
