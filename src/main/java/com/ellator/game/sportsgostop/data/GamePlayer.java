package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.*;
import com.ellator.game.sportsgostop.lib.*;
import com.ellator.game.sportsgostop.canvas.*;
import com.ellator.game.sportsgostop.canvas.data.*;
import com.ellator.game.sportsgostop.ads.*;
import com.ellator.game.sportsgostop.savegame.*;
import android.content.*;
import android.app.*;

// SKELETON: compile-only placeholder, to be written for real
public class GamePlayer {
    public boolean bAsk_10_pee;
    public GameChar gameCha;
    public int itemMulty_act;
    public int itemMulty_etc;
    public int itemMulty_gwang;
    public int itemMulty_Special;
    public int m_AllFlag;
    public int m_Bbak_LastTurn;
    public int[] m_BeforePicCard;
    public int m_BeforePicCardCount;
    public int m_BombCnt;
    public int m_BombFlag;
    public int m_BonusFlag;
    public int m_CardCount;
    public int[] m_ChoCard;
    public int m_ComOrPeople;
    public int[] m_Emergency;
    public int m_EqualFlag;
    public int m_Face;
    public int[] m_GetCard_gwang;
    public int[] m_GetCard_pee;
    public int m_GoCnt;
    public int m_GoFirstPoint;
    public int m_GoPoint;
    public int m_itemMulty;
    public int m_KissFlag;
    public int[] m_MkCk;
    public int[] m_MkCkFlg;
    public int m_Mul;
    public int m_MungFlag;
    public byte[] m_MyCard;
    public int m_MyOrder;
    public int m_NotChoBack1;
    public int m_NotChoBack2;
    public int[] m_PeeBuf;
    public int m_PeeCnt;
    public int m_PEndFlag1;
    public int[] m_PicCard;
    public int[] m_PicCard_back_index;
    public int[] m_PicCard_back_stack;
    public int[] m_PicCard_Count;
    public int m_PickupCheckTick;
    public int m_PlayerNum;
    public int m_PlayState_Choice;
    public int m_PlayState_Turnup;
    public int m_Score;
    public int m_ScoreOld;
    public int m_SelBackIndex;
    public int m_SelC;
    public int m_SelCard;
    public int m_SelfThreeFlag;
    public int m_ShakeCnt;
    public int[] m_Sort_GetCard_10;
    public int[] m_Sort_GetCard_tti;
    public int m_Temp;
    public int[] m_TFCard;
    public int m_ThreeFlag;
    public long m_TotalScore;
    public int m_TurCard;
    public int m_VScore;
    public int[] NumCard;
    public GamePlayer OtherPlayer;
    public int trend_danger;
    public int[] uiNumberChange;
    public GamePlayer() {}
    public void AutoSelectCur(BACKCARD[] a0, int a1) {  }
    public void BombCardDelete() {  }
    public void CardDelete_Index(int a0) {  }
    public void CardDelete_Kind(int a0, int a1) {  }
    public boolean Check4Card(BACKCARD[] a0, int a1, int a2) { return false; }
    public int CheckCardEatedCard(int a0) { return 0; }
    public int CheckCardMyCard(int a0) { return 0; }
    public int CheckDan(int a0) { return 0; }
    public int CheckGodolee() { return 0; }
    public int CheckGwang() { return 0; }
    public int CheckMissionChance(int a0, int a1) { return 0; }
    public int CheckMissionSuccess(int[] a0) { return 0; }
    public void CheckMyPeeCard(int a0) {  }
    public boolean CheckPickupCard(int a0) { return false; }
    public void ChoiceCardDelete() {  }
    public int ComSelectCardByTwo(GamePlayer a0, int a1, int a2) { return 0; }
    public void Copy_TestEatCard() {  }
    public int CountFamilyCardEatedCard(int a0) { return 0; }
    public int CountFamilyCardMyCard(int a0) { return 0; }
    public void GetBloodCard(int a0, GamePlayer a1) {  }
    public int GetCardCount(int a0) { return 0; }
    public int GetCardCount_MyCard(int a0) { return 0; }
    public int GetCardOrder(int a0) { return 0; }
    public int GetCardRelativeIndex(int a0, int a1) { return 0; }
    public int GetComPlayCard(GamePlayer a0, BACKCARD[] a1, int a2) { return 0; }
    public int GetGroupCardCount(int a0) { return 0; }
    public int GetMissionCardCount_MyCard(int a0) { return 0; }
    public int GetMyCardCount(int a0) { return 0; }
    public int GetPeeCardCount() { return 0; }
    public int GetPickupCardCount() { return 0; }
    public int GetScore(int a0) { return 0; }
    public int GetScore_TestEatCard(int a0) { return 0; }
    public int GetServiceCardCount(int a0) { return 0; }
    public int GetServiceCardCount_MyCard(int a0) { return 0; }
    public int GetSpecialCardCount(int a0) { return 0; }
    public void IncreaseBBakCnt(int a0, int a1) {  }
    public void IncreaseShakeCnt(int a0) {  }
    public int IndexFamilyCardMyCard(int a0, int a1) { return 0; }
    public int IndexSpecialCardByEated(int a0, int a1, int a2) { return 0; }
    public int IndexSpecialCardMyCard(int a0, int a1, int a2) { return 0; }
    public void init(byte[] a0) {  }
    public void InitBeforePicCards() {  }
    public void InitPicCards() {  }
    public void MyCardSort() {  }
    public void MyCardStateSet(byte[] a0, int a1, byte a2) {  }
    public void MyOrderInit() {  }
    public void PickupBackCard(BACKCARD a0, int a1) {  }
    public void RecordEatCard() {  }
    public void RecordScore(int a0) {  }
    public void SetGetCard(int a0, int a1) {  }
    public void SetGetCard_TestEatCard(int a0, int a1) {  }
    public void SetPickupCard(int a0, int a1, int a2, int a3, int a4, int a5) {  }
    public int SetScore(int[] a0, int a1, int a2, int a3) { return 0; }
    public void SetTakeCardsAtEated(int[] a0, int a1) {  }
    public void SetThrowCard(int a0) {  }
    public void SortPickupCard(byte[] a0, byte a1) {  }
    public int StageInit(int a0, int a1, byte[] a2, int a3) { return 0; }
    public int TakeCard(int a0) { return 0; }
    public void TakeCard_Send_MyEatCard(int a0) {  }
    public void Update() {  }
}
