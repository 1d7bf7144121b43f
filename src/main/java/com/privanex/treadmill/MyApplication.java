/*
 * Keeps one analytics tracker per TrackerType for the whole app, creating each on its first
 * request and returning the cached one afterwards.
 */
package com.privanex.treadmill;

import android.app.Application;

import java.util.HashMap;

public class MyApplication extends Application{
	  
	  private HashMap<TrackerType, com.google.android.gms.analytics.Tracker> trackers = new HashMap<>();
	 
	  
	  
	  /**
	   * Synchronized so that concurrent first requests for a type cannot create two trackers.
	   * GLOBAL_TRACKER is built from a tracking ID, and every other type from an XML resource.
	   */
	  final synchronized com.google.android.gms.analytics.Tracker getTracker(TrackerType trackerId) {
		    if (!trackers.containsKey(trackerId)) {
		 
		      com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this);
		      com.google.android.gms.analytics.Tracker t;
		      if (trackerId == TrackerType.APP_TRACKER) t = analytics.newTracker(R.xml.app_tracker);
		      else if (trackerId == TrackerType.GLOBAL_TRACKER)  t = analytics.newTracker("UA-00000000-0");
		      else
		   	   t = analytics.newTracker(R.xml.ecommerce_tracker);
		    
		      trackers.put(trackerId, t);
		 
		    }
		    return trackers.get(trackerId);
		  }
		  
	
	}
