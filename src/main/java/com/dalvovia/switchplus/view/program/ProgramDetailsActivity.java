/*
 * Shows one program's details and its list of cards. On every onResume it queues a
 * GetProgramDetailsNetwork job for the program ID taken from the launching intent. The answer
 * arrives on the main thread as ProgramEvent.OnGetProgramDetails. That handler stores the Program,
 * refills the inner ChasCardAdapter, sets the program name and enrolled date, and enables or dims
 * the add-card button. A card's view button reaches viewChasCard through the adapter, which opens
 * PDF URLs in an external viewer and shows anything else in ViewChasCardPopUpDialog. programData
 * is shared by the event handler and the add-card click, and it stays null until the first type-1
 * event arrives.
 */
package com.dalvovia.switchplus.view.program;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.program.ChasCardViewClickListener;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ActivityProgramDetailsBinding;
import com.dalvovia.switchplus.databinding.ListChasCardBinding;
import com.dalvovia.switchplus.entity.Program;
import com.dalvovia.switchplus.network.GetProgramDetailsNetwork;
import com.dalvovia.switchplus.view.BaseActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgramDetailsActivity extends BaseActivity implements ProgramListener{

   /**
    * Intent extra key for the program ID: start writes it and onResume reads it back, so both must
    * use this same constant.
    */
   private static final String PROGRAMID = "programID";
   private ChasCardAdapter adapter;
   private ActivityProgramDetailsBinding binding;
   /**
    * Set only by the type-1 details event. Until then the add-card click passes null to
    * AddChasCardActivity.start.
    */
   private Program programData;

   private void initList() {
      // The adapter starts empty and gets this activity as its ProgramListener, so card taps come
      // back to viewChasCard.
      adapter = new ChasCardAdapter(new ArrayList<>(),this);

      binding.chasRV.setLayoutManager(new LinearLayoutManager(this));
      binding.chasRV.setAdapter(adapter);
   }

   private void setToolbar() {
      // The title and up arrow are set only when installing the toolbar produced an action bar.
      setSupportActionBar(binding.toolbars.toolbar);
      if (getSupportActionBar() != null) {
         binding.toolbars.title.setText("Program Details");
         binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
         getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         getSupportActionBar().setDisplayShowHomeEnabled(true);
      }
   }

   /**
    * Opens the details screen for programID. The ID travels as an extra under PROGRAMID.
    */
   public static void start(Context packageContext, String programID){
      Intent intent = new Intent(packageContext, ProgramDetailsActivity.class);
      intent.putExtra(PROGRAMID, programID);
      packageContext.startActivity(intent);
   }


   /**
    * Parses a day/month-number/year string and writes it back as day, full month name and year.
    * The month name comes from the default locale.
    */
   public String formatDate(String input){
      String inputString = input;
      SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
      DateFormat inputFormat = new SimpleDateFormat("dd MMMM yyyy");
      Date date = null;
      try {
         date = sdf.parse(inputString);
      } catch (ParseException e) {
         e.printStackTrace();
      }
      return inputFormat.format(date);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // binding must be assigned first, because setToolbar and initList both read views from it.
      binding = DataBindingUtil.setContentView(ProgramDetailsActivity.this, R.layout.activity_program_details);
      setToolbar();
      initList();

      binding.addCardBtn.setOnClickListener(view -> {
         // programData is read when the button is tapped, not when the listener is set, so it
         // reflects the latest details event.
         AddChasCardActivity.start(ProgramDetailsActivity.this, programData);
      });
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventMainThread(ProgramEvent.OnGetProgramDetails event){
      // Only type 1 updates the screen. Any other type leaves the previous content untouched.
      if (event.getType() == 1) {
         programData = event.getData();
         // Clearing and notifying here removes old cards even when the card section ends up
         // hidden; addAll notifies again after refilling.
         adapter.clear();
         adapter.notifyDataSetChanged();
         binding.program.setText(event.getData().getProgramName());

         // The flag is compared as the string "1"; every other value disables the button and gives
         // it the dimmed background.
         if(event.getData().getIsEnableAddCard().equals("1")){
            binding.addCardBtn.setEnabled(true);
            binding.addCardBtn.setBackgroundResource(R.drawable.rounded_turqoise_background_2);
         }else{
            binding.addCardBtn.setEnabled(false);
            binding.addCardBtn.setBackgroundResource(R.drawable.rounded_turqoise_background_2_dim);
         }

         // Unlike the add-card flag, this one is an int. Cards are added only when the section is
         // shown, so a hidden section leaves the adapter empty.
         if(event.getData().getShowCHASCard() == 1) {
            binding.chasLayout.setVisibility(View.VISIBLE);
            adapter.addAll(event.getData().getChasCardList());
         }else{
            binding.chasLayout.setVisibility(View.GONE);

         }

         // The enrolled date is shown exactly as received; it does not pass through formatDate.
         binding.date.setText(event.getData().getDateEnrolled());
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         // The up arrow reports RESULT_OK to the caller before closing.
         setResult(RESULT_OK);
         finish();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Runs on every return to the foreground, including after AddChasCardActivity closes, so the
      // card list reloads each time.
      MyApplication.addJobInBackground(new GetProgramDetailsNetwork(getIntent().getStringExtra(PROGRAMID)));
   }

   @Override
   public void viewChasCard(String url) {

      // The URL is matched on ".pdf" appearing anywhere in it, not only at the end. Matches go to
      // an ACTION_VIEW intent, and every other URL is treated as an image.
      if(url.contains(".pdf")){
         Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
         startActivity(intent);
      }else{
         ViewChasCardPopUpDialog cardDialog = new ViewChasCardPopUpDialog(url);
         cardDialog.show(getSupportFragmentManager(), null);
      }

   }

   @Override
   public void viewProgramDetails(String programID) {
   }

   /**
    * Backs the card RecyclerView with the list handed to its constructor. clear does not notify,
    * so callers must call notifyDataSetChanged themselves, as the event handler does.
    */
   public class ChasCardAdapter extends RecyclerView.Adapter<ChasCardAdapter.ChasCardBindingHolder> {
      private final ArrayList<Program> chasCards;
      private final ProgramListener listener;
      public ChasCardAdapter(ArrayList<Program> data, ProgramListener listener) {
         this.chasCards = data;
         this.listener = listener;
      }

      @NonNull
      @Override
      public ChasCardBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_chas_card, parent, false);
         return new ChasCardBindingHolder(view);
      }

      @Override
      public int getItemCount() {
         return chasCards.size();
      }

      public void addAll(List<Program> programList) {
         chasCards.addAll(programList);
         notifyDataSetChanged();
      }

      public void clear() {
         chasCards.clear();
      }

      /**
       * Hands the card at this position to the listener (ChasCardViewClickListener calls it).
       */
      public void viewCard(int position) {
         // Looks the card up by adapter position and passes only its URL on to the listener.
         listener.viewChasCard(chasCards.get(position).getChasCardUrl());
      }

      /**
       * Swaps a month/day/year string into day/month/year order by parsing with one pattern and
       * formatting with the other.
       */
      public String formatDate(String input) {
         String inputString = input;
         SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
         DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
         Date date = null;
         try {
            date = sdf.parse(inputString);
         } catch (ParseException e) {
            e.printStackTrace();
         }
         return inputFormat.format(date);
      }

      @Override
      public void onBindViewHolder(@NonNull ChasCardBindingHolder holder, int position) {

         holder.binding.chasReferenceNum.setText(chasCards.get(position).getChasCardReferenceNumber());
         holder.binding.cardType.setText(chasCards.get(position).getChasCardType());
         holder.binding.cardStatus.setText(chasCards.get(position).getCardStatus());

         // An empty approve/reject date sets blank text, so a recycled row never keeps the date
         // from its previous card.
         if(!chasCards.get(position).getDateApproveReject().isEmpty()){
            try {
               holder.binding.cardApproved.setText(chasCards.get(position).getDateApproveReject());

            }catch (Exception e){
               holder.binding.cardApproved.setText(chasCards.get(position).getDateApproveReject());

            }
         }else{
            holder.binding.cardApproved.setText("");
         }

         if (chasCards.get(position).getChasCardType().equals("PG")) {
            holder.binding.cardExpired.setText(chasCards.get(position).getChasCardDateValidUntil());
         } else {
            holder.binding.cardExpired.setText(chasCards.get(position).getChasCardDateValidUntil());
         }

         // Text set for every position, so recycled rows always show the current card's submitted
         // date.
         holder.binding.cardSubmitted.setText(chasCards.get(position).getDateSubmitted());

         // Status "1", "2" and "3" map to green, orange and red. Any other value restores the layout's default colour.
         switch (chasCards.get(position).getStatus()) {
            case "1":
               holder.binding.cardStatus.setTextColor(getResources().getColor(R.color.status_green));
               break;
            case "2":
               holder.binding.cardStatus.setTextColor(getResources().getColor(R.color.status_orange));
               break;
            case "3":
               holder.binding.cardStatus.setTextColor(getResources().getColor(R.color.status_red));
               break;
            default:
               holder.binding.cardStatus.setTextColor(holder.defaultStatusColors);
               break;
         }
      }

      public class ChasCardBindingHolder extends RecyclerView.ViewHolder {
         private final ListChasCardBinding binding;
         /**
          * Captured from the freshly inflated layout, before any bind recolours the status text,
          * so the default case can restore it on recycled rows.
          */
         private final ColorStateList defaultStatusColors;

         public ChasCardBindingHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            defaultStatusColors = binding.cardStatus.getTextColors();
            // The listener gets this holder; by the comment on viewCard, it calls back into
            // viewCard with the holder's position.
            binding.viewCardButton.setOnClickListener(new ChasCardViewClickListener(this));
         }
      }
   }
}
