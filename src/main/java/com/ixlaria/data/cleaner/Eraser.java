/*
 * Builds the eraser screen, with one button for each kind of stored record: missed, incoming and
 * outgoing call log entries, browser history, browser searches, all SMS, inbox SMS and sent SMS.
 * Each button is labelled with a count and runs a clear action when clicked. One ClearCall, one
 * ClearHistory and one ClearSMS instance are created for each inflated view, and the initial
 * labels and the click handlers share them. Every click handler clears first and then rewrites the
 * label. All of them except browser history query the count again, so the number shown is the
 * count after clearing.
 */
package com.ixlaria.data.cleaner;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

public class Eraser extends Fragment
{
	    @Override
	    public View onCreateView(LayoutInflater  inflater, ViewGroup container, Bundle savedInstanceState) 
	    {     
			// This single ClearCall serves all three call log buttons, and each listener captures
			// the final local.
			final ClearCall ccall = new ClearCall();		
			// The layout is inflated with a null parent, so it is not attached here; the returned
			// view is what the fragment shows.
			View	v=inflater.inflate(R.layout.eraser,null);
			
    	    final Button missedCall = (Button)v.findViewById(R.id.button_miss_call);
		    
    	    
    	    // The initial label is the layout's own text with the count added in parentheses. For
    	    // example, a text X and a count of 3 give 'X (3)'.
    	    missedCall.setText(missedCall.getText() +" ("+ ccall.GetMissedCall(getActivity().getApplicationContext()) + ")");
			
		    missedCall.setTextColor(Color.WHITE);
		    
		    missedCall.setOnClickListener(new OnClickListener() 
		    {
			
			public void onClick(View v) 
			{
				
				ccall.ClearMissedCall(getActivity().getApplicationContext());
			
				// After a click, the label is rebuilt from a fixed string instead of the layout
				// text, using the count queried after clearing. For example, 2 remaining entries
				// give 'Clear missed call log (2)'.
				missedCall.setText("Clear missed call log ("+ccall.GetMissedCall(getActivity().getApplicationContext())+")");
				
		    }
			
			});

			final Button incomeCall = (Button) v.findViewById(R.id.button2_ic_call);
		
		    incomeCall.setText(incomeCall.getText() +" ("+ ccall.GetIncomingCall(getActivity().getApplicationContext()) + ")");
	
	        incomeCall.setTextColor(Color.WHITE);
	    
	        incomeCall.setOnClickListener(new OnClickListener() 
	        {
		
		       public void onClick(View v) 
		       {
			   
			      ccall.ClearIncomingCall(getActivity().getApplicationContext());
			
			      incomeCall.setText("Clear Incoming call log ("+ccall.GetIncomingCall(getActivity().getApplicationContext())+")");
			
		       }
		
	        });

	        final Button outCall = (Button) v.findViewById(R.id.button3_og_call);
	
	        outCall.setText(outCall.getText() +" ("+ ccall.GetOutgoingCall(getActivity().getApplicationContext()) + ")");
	
	        outCall.setTextColor(Color.WHITE);

	        outCall.setOnClickListener(new OnClickListener() 
	        {
	
		       public void onClick(View v) 
		       {
		   
			      ccall.ClearOutgoingCall(getActivity().getApplicationContext());
				
			      outCall.setText("Clear outgoing call log ("+ccall.GetOutgoingCall(getActivity().getApplicationContext())+")");
			
		       }
		
	        });
			
	        // This ClearHistory instance backs both browser buttons below.
	        final ClearHistory ch = new ClearHistory();

	
	        final Button bHistory = (Button) v.findViewById(R.id.button4_browser_history);

	        bHistory.setTextColor(Color.WHITE);

	        bHistory.setOnClickListener(new OnClickListener() 
	        {
	
		       public void onClick(View v) 
		       {
               
		    	   ch.ClearBrowserHistory(getActivity().getApplicationContext());

		    	   // Unlike the other buttons, this one does not query the count again: the label
		    	   // is set to 0 as soon as ClearBrowserHistory returns.
		    	   bHistory.setText("Clear Browser history (0)");
		 
		       }
		
	        });
	
	        // The count is added after the listener is attached but before the view is returned,
	        // so it is visible on first display.
	        bHistory.setText(bHistory.getText() +" ("+ch.getBrowserHistory(getActivity().getApplicationContext())+")");		
			
			final Button bSearch = (Button) v.findViewById(R.id.button5_browser_search);

	        bSearch.setTextColor(Color.WHITE);
	        bSearch.setText(bSearch.getText() +" ("+ch.getSerchHistory(getActivity().getApplicationContext())+")");
			
			bSearch.setOnClickListener(new OnClickListener() 
			{
			
				public void onClick(View v) 
				{ 
					
					ch.ClearSearchHistory(getActivity().getApplicationContext());

					bSearch.setText("Clear Browser search ("+ch.getSerchHistory(getActivity().getApplicationContext())+")");
		 
				}
		
			});
			
			// This single ClearSMS serves all three SMS buttons.
			final ClearSMS csms = new ClearSMS();
						
			final Button ASms = (Button) v.findViewById(R.id.button6_all_sms);
			
			ASms.setTextColor(Color.WHITE);
			// This label is built from a fixed string, not from the layout text, so both the
			// initial label and the label after a click read 'Clear All SMS (n)'.
			ASms.setText("Clear All SMS ("+csms.CountAllSMS(getActivity().getApplicationContext())+")");
			
			ASms.setOnClickListener(new OnClickListener() 
			{        	 
				
				public void onClick(View v) 
				{
				 
					csms.ClearAllSMS(getActivity().getApplicationContext());
				
					ASms.setText("Clear All SMS ("+csms.CountAllSMS(getActivity().getApplicationContext())+")");
					
				}						
		 
			});
			
			// The inbox and sent buttons keep their layout text with no count until they are first
			// clicked, because only their click handlers add one.
			final Button Cinbx = (Button) v.findViewById(R.id.button7_Clear_inbox);
			Cinbx.setTextColor(Color.WHITE);
			
			Cinbx.setOnClickListener(new OnClickListener() 
			{        	
	        
				public void onClick(View v) 
				{
					
					csms.ClearInboxSMS(getActivity().getApplicationContext());
					
					Cinbx.setText("Clear inbox ("+csms.CountInboxSMS(getActivity().getApplicationContext())+")");
					
				}						
    
			});
	
			final Button sent = (Button) v.findViewById(R.id.button8_sent);
			
			sent.setTextColor(Color.WHITE);
			
			sent.setOnClickListener(new OnClickListener() 
			{        	 
				
				public void onClick(View v) 
				{
					
					csms.ClearSentSMS(getActivity().getApplicationContext());
				
					sent.setText("Clear SMS sent ("+csms.CountSentSMS(getActivity().getApplicationContext())+")");
					
				}						
		 
			});
				
		   // Every listener calls getActivity() when it runs, so clicks depend on the fragment
		   // still being attached to its activity.
		   return v;
		
	    }
	    
}
