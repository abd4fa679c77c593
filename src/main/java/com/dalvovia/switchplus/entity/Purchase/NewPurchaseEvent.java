/*
 * Event bus messages for the brand-by-program request: a result that pairs the reply type with the
 * parsed BrandByProgram, and a failure marker with no data.
 */
package com.dalvovia.switchplus.entity.Purchase;

/**
 * Event bus payloads for the new-purchase screen.
 */
public class NewPurchaseEvent {

    public static class OnGetBrandByProgram {
        private final int type;
        private final BrandByProgram data;

        public OnGetBrandByProgram(int type, BrandByProgram data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public BrandByProgram getData() {
            return data;
        }
    }

    /**
     * Has no fields, so a subscriber learns only that the request failed.
     */
    public static class OnGetBrandByProgramFailed {
    }
}
