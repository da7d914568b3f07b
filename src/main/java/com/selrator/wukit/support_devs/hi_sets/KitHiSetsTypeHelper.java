/*
 * Builds a singleton registry of the device types this helper supports. The constructor creates
 * one type object per block from a subtype array and a matching ext-type table, and appends it to
 * the inherited supportDevType list. Most blocks also copy their values into the public subTypes
 * and extTypes lists. Each such block adds one subtype per ext-type row, which keeps those two
 * lists index-aligned. The same subtype can belong to several type objects, and the ext values
 * tell them apart.
 */
package com.selrator.wukit.support_devs.hi_sets;

import com.selrator.wukit.support_devs.airctrl.KitWukongDevType;
import com.selrator.wukit.support_devs.camera.KitCameraDevType;
import com.selrator.wukit.support_devs.eh_wk.KitEhWukongDevType;
import com.selrator.wukit.support_devs.kxm.KitKxmThermDevType;
import com.selrator.wukit.support_devs.rfCurtain.KitCurtainDevType;
import com.selrator.wukit.support_devs.rfInduction.KitRfInductionDevType;
import com.selrator.wukit.support_devs.rfMagnetic.KitMagneticDevType;
import com.selrator.wukit.support_devs.rfgas.KitRfGasDevType;
import com.selrator.wukit.support_devs.rfhtl.KitHtlDevType;
import com.selrator.wukit.support_devs.rfslf.KitSlfDevType;
import com.selrator.wukit.support_devs.wifiCurtain.KitWifiCurtainDevType;

import java.util.ArrayList;

public class KitHiSetsTypeHelper extends HiSetBaseTypeHelper {
	private static KitHiSetsTypeHelper _instance = null;
	/**
	 * Creates the helper on the first call and returns that same object on later calls, so the
	 * constructor's registrations run once.
	 */
	public static KitHiSetsTypeHelper getInstance(){
		if(_instance==null){
			_instance = new KitHiSetsTypeHelper();
		}
		return _instance;
	}
	
	/**
	 * Flat list of the subtypes passed through addSubTypes, in registration order. Duplicates are
	 * kept, so 16 appears twice and 30 appears six times.
	 */
	public ArrayList<Integer> subTypes = new ArrayList<Integer>();
	/**
	 * One list per ext-type row, index-aligned with subTypes. After the first two blocks, subTypes
	 * is [16,16] and extTypes is [[1,10],[7]].
	 */
	public ArrayList<ArrayList<Integer>> extTypes = new ArrayList<ArrayList<Integer>>();
	
	protected KitHiSetsTypeHelper(){
		KitWukongDevType wukongDevType;
		int[] subtypes = new int[]{16};
		int[][] exttypes = new int[][]{
			{1,10},
		};
		wukongDevType = new KitWukongDevType(subtypes,exttypes);
		supportDevType.add(wukongDevType);
		
		// The copies must follow the same block order as supportDevType, so that subTypes and
		// extTypes line up with the types that own them.
		addSubTypes(subtypes);
		addExtTypes(exttypes);

		KitEhWukongDevType ehWukongDevType;
		int[] subtypes1 = new int[]{16};
		int[][] exttypes1 = new int[][]{
			{7},
		};
		ehWukongDevType = new KitEhWukongDevType(subtypes1,exttypes1);
		supportDevType.add(ehWukongDevType);
		
		addSubTypes(subtypes1);
		addExtTypes(exttypes1);

		KitKxmThermDevType kxmThermType;
		int[] subtypes2 = new int[]{96};
		int[][] exttypes2 = new int[][]{
			{8},
		};
		kxmThermType = new KitKxmThermDevType(subtypes2,exttypes2);
		supportDevType.add(kxmThermType);
		
		addSubTypes(subtypes2);
		addExtTypes(exttypes2);

		KitCameraDevType wunengDevType;
		// Two subtypes, 55 and 3, each paired with its own ext row, so this block adds two entries
		// to each list.
		int[] subtypes3 = new int[]{55,3};
		int[][] exttypes3 = new int[][]{			
				{0,1,2,3,255},
				{0,1,2,3,255},
		};
		wunengDevType = new KitCameraDevType(subtypes3,exttypes3);
		supportDevType.add(wunengDevType);
		
		addSubTypes(subtypes3);
		addExtTypes(exttypes3);

        KitWifiCurtainDevType curtainType;
        int[] subtypes4 = new int[]{101};
        int[][] exttypes4 = new int[][]{
        						   {1},
                            };
        curtainType = new KitWifiCurtainDevType(subtypes4, exttypes4);
        supportDevType.add(curtainType);


    	
    	// Subtype 30 is shared by six types, each with its own ext values: 37/75/76, 36/43, 40,
    	// 50, 66 and 49.
    	KitSlfDevType rfgwDevType ;
    	int[] subtypes5 = new int[]{30};
    	int[][] exttypes5 = new int[][]{
    							{37,75,76},
    	};
    	rfgwDevType = new KitSlfDevType(subtypes5,exttypes5) ;
    	supportDevType.add(rfgwDevType);	
    	addSubTypes(subtypes5);
    	addExtTypes(exttypes5);
    	KitMagneticDevType RFDoorMagnetDev;
    	int[] subtypes6 = new int[]{30};
    	int[][] exttypes6 = new int[][]{
    							{36,43},
    	    					};
    	RFDoorMagnetDev = new KitMagneticDevType(subtypes6,exttypes6);
    	supportDevType.add(RFDoorMagnetDev);	
    	addSubTypes(subtypes6);
    	addExtTypes(exttypes6);

    	KitRfInductionDevType RFInducationDev;
    	int[] subtypes7 = new int[]{30};
    	int[][] exttypes7 = new int[][]{
    							{40},
    	    					};
    	RFInducationDev = new KitRfInductionDevType(subtypes7,exttypes7);
    	supportDevType.add(RFInducationDev);	
    	addSubTypes(subtypes7);
    	addExtTypes(exttypes7);
    	
    	KitRfGasDevType RFGasDev;
    	int[] subtypes8 = new int[]{30};
    	int[][] exttypes8 = new int[][]{
    							{50},
    	    					};
    	RFGasDev = new KitRfGasDevType(subtypes8,exttypes8);
    	supportDevType.add(RFGasDev);	
    	addSubTypes(subtypes8);
    	addExtTypes(exttypes8);
    	
    	KitCurtainDevType RFCurtainDev;
    	int[] subtypes9 = new int[]{30};
    	int[][] exttypes9 = new int[][]{
    							{66},
    	    					};
    	RFCurtainDev = new KitCurtainDevType(subtypes9,exttypes9);
    	supportDevType.add(RFCurtainDev);	
    	addSubTypes(subtypes9);
    	addExtTypes(exttypes9);
    	
    	KitHtlDevType rfhtlDevType;
    	int[] subtypes10 = new int[]{30};
    	int[][] exttypes10 = new int[][]{
    							{49},
    	    					};
    	rfhtlDevType = new KitHtlDevType(subtypes10,exttypes10);
    	supportDevType.add(rfhtlDevType);	
    	addSubTypes(subtypes10);
    	addExtTypes(exttypes10);
    	
	}
	
	private void addSubTypes(int[] subtype){
		// Boxes each int and appends it, so an empty array adds nothing.
		for (int i = 0; i<subtype.length; i ++){
			subTypes.add(subtype[i]);
		}
	}
	/**
	 * Copies each row into a new ArrayList, so extTypes holds lists independent of the int arrays.
	 * An empty row becomes an empty list.
	 */
	private void addExtTypes(int[][] extType){
		for (int i = 0; i<extType.length; i ++){
			ArrayList<Integer> temp = new ArrayList<Integer>();
			for (int j = 0; j<extType[i].length; j ++){
				temp.add(extType[i][j]);
			}
			extTypes.add(temp);
		}
	}
}
