/*
 * Fetches the home-ads list in the background and turns it into a weighted package list on the UI
 * thread. downloadList reads home_ads.txt under the given base URL. onPostExecute splits the text
 * on spaces into package and weight pairs and adds each package to packageList once per unit of
 * weight. It then sets listLoaded and calls pickAdPackage to choose and load an ad.
 */
package com.privanex.treadmill;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

final class HomeAdListTask extends AsyncTask {
    private HomeAdsScene homeAds;

    @Override
    protected final Object doInBackground(Object[] arg0) {
        return downloadList((String[])arg0);
    }

    @Override
    protected final void onPostExecute(Object aResult) {
        String result = (String)aResult;
        if(result!=null && result!=""){
            try{
                // the list holds pairs of "package weight"
                String[] resultList = result.split(" ");
                // For example, "a 3 b 1" adds a three times and b once, so a is picked with a
                // chance of 3 in 4. A weight of zero or less adds nothing.
                for(int i = 0, n = resultList.length; i < n; i=i+2){
                    int c = 0;
                    try{
                        try {
                        	// With an odd token count, the last package has no weight. The index
                        	// error is caught below and ends the loop, and pairs already added are
                        	// kept.
                        	c = Integer.parseInt(resultList[i+1]);
                        } catch (NumberFormatException e){
                        	// a bad weight adds nothing
                        }
                    }catch(ArrayIndexOutOfBoundsException e){
                    	MainActivity.logDebug("ArrayIndexOutOfBoundsException " + e.toString());
                        break;
                    }catch(Exception e){
                    	MainActivity.logDebug("Exception " + e.toString());
                        break;
                    }
                    try{
                        for(int j = 0; j < c; j++){
                            homeAds.packageList.add(resultList[i]);
                        }
                    }catch(Exception e){
                    }
                }
                if(homeAds.packageList!=null){
                    homeAds.listLoaded = true;
                }
                // This runs even when no entry was added; pickAdPackage then falls back to its
                // fixed package.
                homeAds.pickAdPackage();
            } catch(Exception e){
            }
        }
    }
    
	public HomeAdListTask(HomeAdsScene homeAds) {
		this.homeAds = homeAds;
	}

	@Override
    protected final void onPreExecute() {
    }

    private String downloadList(String... args) {
        // Starts empty, so a failure returns either the empty string or whatever lines were read
        // before it.
        String result = "";
        BufferedReader in = null;
        try
        {
            URL listUrl = new URL(args[0] + "home_ads.txt");
            in = new BufferedReader(new InputStreamReader(listUrl.openStream()));
            String inputLine;
            while ((inputLine = in.readLine()) != null)
                result += inputLine;
            in.close();
        }
        catch (MalformedURLException e)
        {
        	MainActivity.logDebug("MalformedURLException e" + e.toString());
        }
        catch (IOException e)
        {
        	MainActivity.logDebug("IOException e" + e.toString());
        }
        catch (Exception e)
        {
        	MainActivity.logDebug("Exception e " + e.toString());
        }
        finally
        {
            // Closed on the error paths too, which end before the close above.
            try { if (in != null) in.close(); } catch (IOException e) { }
        }
        return result;
    }
}
