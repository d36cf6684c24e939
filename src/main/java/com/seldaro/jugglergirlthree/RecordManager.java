/*
 * Keeps a three-slot ranking of RecordStruct entries for a record screen, together with a
 * back-to-title button hit test and a GraphObject whose axis limits setGraphZikuData sets. Each
 * slot getter checks the index and returns a sentinel rather than throwing when it is out of
 * range. The two copy methods shift entries down one slot, and setThirdDataFromSec must run before
 * setSecDataFromFirst when pushing a new top record down.
 */
package com.seldaro.jugglergirlthree;

public class RecordManager {

	public Object mRecordBg;
	public Object mToTitleButton;
	public GraphObject mBestGraph;
	private static final int RANKING_COUNT=3;
	private RecordStruct[] mRecordStruct = new RecordStruct[RANKING_COUNT];
	public RecordManager(float gamenHeightRev){
		
		mRecordBg = new Object(0.0f,0.0f,gamenHeightRev);
		mToTitleButton = new Object(0.8f,-1.13f,0.4f);
		for(int i=0;i<RANKING_COUNT;i++){
			mRecordStruct[i] = new RecordStruct();
		}
		mBestGraph = new GraphObject(0.05f,0.35f,
				1.6f,1.0f,
				200.0f,-100.0f,55.0f,
				100);
		
	}

	/**
	 * Inclusive hit test: the point must lie within half the button's width and half its height of
	 * its centre on both axes.
	 */
	public boolean judgeTouchRecordButton(float glX,float glY){
		boolean touch = false;
		
		if(glX >= mToTitleButton.getX()-mToTitleButton.getWidth()/2 &&
		   glX <= mToTitleButton.getX()+mToTitleButton.getWidth()/2 &&
		   glY >= mToTitleButton.getY()-mToTitleButton.getHeight()/2&&
		   glY <= mToTitleButton.getY()+mToTitleButton.getHeight()/2){
			
			touch = true;
		}
		
		return touch;
	}
	
	public int getRankingCount(){
		return RANKING_COUNT;
	}
	
	/**
	 * An out-of-range index returns -200 here, unlike the -1 from the other count getters and the
	 * false from getIsSetData.
	 */
	public int getRecordCoin(int index){
		if(index >= 0 && index < RANKING_COUNT){
			return mRecordStruct[index].getCoin();
		}
		return -200;
	}
	public int getRecordBIG(int index){
		if(index >= 0 && index < RANKING_COUNT){
			return mRecordStruct[index].getBIG();
		}
		
		return -1;
	}
	public int getRecordREG(int index){
		if(index >= 0 && index < RANKING_COUNT){
			return mRecordStruct[index].getREG();
		}
		
		return -1;
	}
	public int getRecordGameCounter(int index){
		if(index >= 0 && index < RANKING_COUNT){
			return mRecordStruct[index].getGameCounter();
		}
		
		return -1;
	}
	/**
	 * Ren is BIG plus REG, computed by RecordStruct.getRen rather than stored.
	 */
	public int getRecordRen(int index){
		if(index >= 0 && index < RANKING_COUNT){
			return mRecordStruct[index].getRen();
		}
		
		return -1;
	}
	
	public boolean getIsSetData(int index){
		if(index >= 0 && index < RANKING_COUNT){
			return mRecordStruct[index].getIsSetData();
		}
		
		return false;
	}
	
	/**
	 * Counts flagged slots wherever they sit; for example, slot 0 set, slot 1 unset and slot 2 set
	 * gives 2.
	 */
	public int getIsSetCount(){
		int count = 0;

		for(int i=0;i<RANKING_COUNT;i++){
			if(mRecordStruct[i].getIsSetData()){
				count++;
			}
		}
		
		return count;
	}
	
	public void setGraphZikuData(float minY,float maxY,float maxX){
		mBestGraph.setMinTateZiku(minY);
		mBestGraph.setMaxTateZiku(maxY);
		mBestGraph.setMaxYokoZiku(maxX);
	}
	
	/**
	 * An index outside 0–2 is ignored without error.
	 */
	public void setRecordData(int index,int coin,int big,int reg,int gamec,boolean isSetData){
		if(index >= 0 && index < RANKING_COUNT){
			mRecordStruct[index].setMember(coin, big, reg, gamec, isSetData);
		}
	}
	
	/**
	 * Copies slot 0 into slot 1 and marks it set even if slot 0 was unset. Running this before
	 * setThirdDataFromSec copies slot 0 into both lower slots and loses the old second record.
	 */
	public void setSecDataFromFirst(){
		mRecordStruct[1].setMember(mRecordStruct[0].getCoin(), mRecordStruct[0].getBIG(),
				mRecordStruct[0].getREG(), mRecordStruct[0].getGameCounter(),true);
	}
	
	public void setThirdDataFromSec(){
		mRecordStruct[2].setMember(mRecordStruct[1].getCoin(), mRecordStruct[1].getBIG(),
				mRecordStruct[1].getREG(), mRecordStruct[1].getGameCounter(),true);
	}
	
}
