package com.ellator.game.sportsgostop.savegame;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.canvas.Canvas_Popup;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.host.PlayGames;

/**
 * Applet.savedGame: saves the whole game as SavedGameData to the device (SharedPreferences) and
 * to the cloud, and restores it from either (popups 61, 62, 63).
 */
public class SavedGame {
    /** Popup kind whose text tells that the network failed; also the toast for the cloud. */
    public static final int WARN_NETWORK_FAIL = 53;

    /** The cloud had no save but the device has: popup 63 offers it once popup 62 has closed. */
    boolean bOfferDeviceSave;

    /** Stored with a save and shown by popups 61 and 63: the hero's level and money. */
    public String CurSavedGameDescription() {
        return "Lv." + CharacterManager.heroData.m_Level + " " + Applet.ConvertMoneyString(CharacterManager.heroData.m_money);
    }

    public void SaveSavedGameAll() {
        SavedGameData data = new SavedGameData();
        data.SetSavedataByGamedata();
        data.SaveSharedPreference();
        if (!PlayGames.SaveSnapshot(data.toBytes()))
            Applet.mainApp.DrawToast(Canvas_Popup.warnString[WARN_NETWORK_FAIL]);
    }

    public void LoadSavedGameByCloud() {
        byte[] content = PlayGames.LoadSnapshot();
        if (content == null) {
            Applet.mainApp.DrawToast(Canvas_Popup.warnString[WARN_NETWORK_FAIL]);
            bOfferDeviceSave = GetSavedTimeByShared().length() > 0;
            return;
        }
        new SavedGameData(content).ApplyGameBySavedata();
    }

    // Each frame: opens the offer once no screen is changing (popup 62 has then closed).
    public void Update() {
        if (bOfferDeviceSave && Applet.pCurCanvasData.canvas.runState == 0) {
            bOfferDeviceSave = false;
            Applet.postScreenChange(40, 1, 0, 63);
        }
    }

    public void LoadSavedGameByPreference() {
        SavedGameData data = new SavedGameData();
        data.loadFromJson(data.LoadSharedPreference());
        data.ApplyGameBySavedata();
    }

    public String GetSavedTimeByShared() {
        return new SavedGameData().GetSavedTimeByShared();
    }

    public String GetSavedScriptionByShared() {
        return new SavedGameData().GetSavedScriptionByShared();
    }
}
