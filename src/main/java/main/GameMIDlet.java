/*
 * Starts the game as a MIDP application and keeps one reference to itself in a static field for
 * other code to reach. The first startApp call builds the GameScreen, reads the descriptor
 * properties into fields for cheats, leaderboard, WAP type, upsell and the more-games label, then
 * makes the screen current. Later startApp calls only resume the screen through showNotify, so the
 * properties are read once. pauseApp and destroyApp pass the lifecycle on to the screen.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameScreen;
import unnamed.ShapeDrawer;
import unnamed.StringUtil;

public class GameMIDlet extends MIDlet {

    private ShapeDrawer screen;
    /**
     * Set by the constructor, so getInstance returns null until the platform has built the MIDlet.
     */
    public static GameMIDlet instance = null;
    public static boolean showUpsell = false;
    public static String upsellUrl = null;
    public static String moreGamesName = null;
    
    public boolean upsellEnabled = false;
    public int wapType = 0;
    public static boolean cheatEnabled = false;
    public static String clientLogoEnabled= null;
    public static String leaderboardEnabled=null;
   	public static String leaderboardUrl =null;

    public GameMIDlet() {
        super();
        instance = this;
    }

    public void startApp() {
        // screen is null only on the first call, so a resume after pauseApp goes to showNotify and
        // does not rebuild the screen or reread the properties.
        if (screen == null) {
            screen = new GameScreen(this);
            
            clientLogoEnabled = instance.getAppProperty("CLIENT-LOGO-ENABLE");
            
            String cheat = instance.getAppProperty("CHEAT-ENABLED");
			// Only the exact value "true" turns cheats on; a missing or differently cased value
			// leaves them off.
			if(cheat != null && cheat.equals("true"))
			    cheatEnabled = true;
		    else
			    cheatEnabled = false;
			leaderboardEnabled = instance.getAppProperty("LEADERBOARD-ENABLE");
			leaderboardUrl = instance.getAppProperty("LEADERBOARD-URL");
			
			// Missing leaderboard properties become empty strings, so readers of these statics
			// need no null check.
			if(leaderboardEnabled==null)leaderboardEnabled = "";
			if(leaderboardUrl==null)leaderboardUrl = "";
        
            // The prefixed key is read first and the plain key is the fallback; the same order is
            // used for the upsell flag and URL.
            String wapProp = getAppProperty("Glu-Wap-Type");
            if (wapProp == null) {
                wapProp = getAppProperty("Wap-Type");
            }
            if (wapProp != null) {
                // trim removes spaces around the number; a non-numeric value makes
                // Integer.parseInt throw NumberFormatException out of startApp.
                wapType = Integer.parseInt( wapProp.trim() );
            }
            else {
                wapType = 0;
            }
            
            String upsellProp = getAppProperty("Glu-Upsell-Enabled");
            if (upsellProp == null) {
                upsellProp = getAppProperty("Upsell-Enabled");
            }
            // upsellEnabled starts false and is only ever set to true here.
            if (upsellProp != null && StringUtil.stringEquals(upsellProp, "true")) {
                upsellEnabled = true;
            }
            
            upsellUrl = getAppProperty("Glu-Upsell-URL");
            if (upsellUrl == null) {
                upsellUrl = getAppProperty("Upsell-URL");
            }
            
            moreGamesName = getAppProperty("More-Games-Name");
            if (moreGamesName == null)
                moreGamesName = "";
            
            // The upsell shows only for WAP type 2 with upsell enabled and a URL longer than one
            // character; with a one-character URL no branch assigns showUpsell, so it keeps its
            // earlier value, false at first.
            if (wapType == 2 && upsellEnabled && upsellUrl != null) {
                if (upsellUrl.length() > 1) {
                    showUpsell = true;
                }
            } else {
                showUpsell = false;
            }
        
            Display.getDisplay(this).setCurrent(screen);
        } 
      
        else {
            screen.showNotify();
        }
    }

    public void destroyApp(boolean unconditional) {
        // Asks the screen to enter its state 3; the unconditional flag is not used.
        screen.setState(3);
    }

    public void pauseApp() {
        screen.hideNotify();
    }

    public static GameMIDlet getInstance() {
        return instance;
    }
}
