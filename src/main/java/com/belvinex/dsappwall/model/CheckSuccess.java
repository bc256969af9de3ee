package com.belvinex.dsappwall.model;

/**
 * The wall server's answer to Clicks: whether the click was counted.
 */
public class CheckSuccess {

    /**
     * Stays false when the answer lacks the field, so it reads as not counted.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
