package com.dalvovia.switchplus.entity;

/**
 * A user's answer to a health tip, sent by the upload job (code 196611).
 */
public class ModuleItem {
    private final int healthTipsId;
    private final String answer;

    public ModuleItem(int healthTipsId, String answer) {
        this.healthTipsId = healthTipsId;
        this.answer = answer;
    }

    public int getHealthTipsId() {
        return healthTipsId;
    }

    public String getAnswer() {
        return answer;
    }
}
