/*
 * Event payloads that the program screens receive through EventBus @Subscribe handlers on the main
 * thread. The success events carry an int type next to their data, and the shown screens act only
 * when it equals 1. The Failed classes have no fields; posting one is itself the signal.
 * ProgramFragment reacts to OnProgram and OnProgramFailed, and ProgramDetailsActivity to
 * OnGetProgramDetails.
 */
package com.dalvovia.switchplus.view.program;

import com.dalvovia.switchplus.entity.Program;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class ProgramEvent {

   public static class OnProgram {
      private ArrayList<ProgramItem> data;
      private final int type;
      public OnProgram(ArrayList<ProgramItem> data, int type) {
         this.data = data;
         this.type = type;
      }
      public int getType() {
         return type;
      }
      public ArrayList<ProgramItem> getData() {
         return data;
      }
   }

   /**
    * Marker with no fields. ProgramFragment answers it by hiding the progress view and showing a
    * no-data toast.
    */
   public static class OnProgramFailed {
   }

   public static class OnEnrollNewProgram {
      private String msg;
      private final int type;
      public OnEnrollNewProgram(String msg, int type) {
         this.msg = msg;
         this.type = type;
      }
      public int getType() {
         return type;
      }
      public String getMsg() {
         return msg;
      }
   }

   public static class OnEnrollNewProgramFailed {
   }

   public static class OnGetProgramDetails {
      private final int type;
      private Program data;
      /**
       * The arguments are ordered type then data, the reverse of OnProgram's constructor.
       */
      public OnGetProgramDetails(int type, Program data) {
         this.type = type;
         this.data = data;
      }
      public int getType() {
         return type;
      }
      public Program getData() {
         return data;
      }
   }

   public static class OnGetProgramDetailsFailed {
   }

}
