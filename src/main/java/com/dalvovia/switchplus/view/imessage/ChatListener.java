/*
 * Callbacks for opening a chat by SID and clinic, showing a PDF or image file, and asking about
 * delivery updates.
 */
package com.dalvovia.switchplus.view.imessage;

import java.io.File;

public interface ChatListener {
    boolean updateDelivery();
    void openChat(String twilioSID, String clinicID, String clinicName);
    void viewPDF(File pdfFile);
    void viewImage(File icoFile);
}
