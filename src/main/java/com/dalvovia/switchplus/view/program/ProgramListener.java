/*
 * Callbacks that list rows use to open a program's details or a card's file.
 */
package com.dalvovia.switchplus.view.program;

public interface ProgramListener {
   void viewProgramDetails(String programID);
   void viewChasCard(String url);
}
