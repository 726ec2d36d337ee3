/*
 * Holds int constants from R.drawable in fixed-size arrays, one array per bird type and per deer
 * part, and fills them in load(). The arrays are allocated when the object is created, but every
 * slot reads 0 until load() runs, so callers must call load() before indexing any of them.
 */
package com.lanbevio.forest.free;

public class Resourceid extends Forest {
	/**
	 * Ten bird arrays of six slots each; load() fills every slot, so the valid indices are 0 to 5.
	 */
	int bird1[]=new int[6];
	int bird2[]=new int[6];
	int bird3[]=new int[6];
	int bird4[]=new int[6];
	int bird5[]=new int[6];
	int bird6[]=new int[6];
	int bird7[]=new int[6];
	int bird8[]=new int[6];
	int bird9[]=new int[6];
	int bird10[]=new int[6];
	/**
	 * The deer arrays have three slots each: deerhead is filled from the deertree constants,
	 * deerear from deere and deertail from deert.
	 */
	int deerhead[]=new int[3];
	int deerear[]=new int[3];
	int deertail[]=new int[3];
	/**
	 * The x-prefixed arrays are filled from the xdeert and xdeere constants; there is no
	 * x-prefixed head array.
	 */
	int xdeertail[]=new int[3];
	int xdeerear[]=new int[3];
	/**
	 * Overwrites every slot of all fifteen arrays with fixed constants, so a second call gives the
	 * same contents and the order of the assignments does not matter.
	 */
	public void load()
	{
	 //bird type1
	bird1[0]=R.drawable.bird1;
	bird1[1]=R.drawable.bird2;
	bird1[2]=R.drawable.bird3;
	bird1[3]=R.drawable.bird4;
	bird1[4]=R.drawable.bird5;
	bird1[5]=R.drawable.bird6;
	
	//bird type2
	bird2[0]=R.drawable.bird111;
	bird2[1]=R.drawable.bird112;
	bird2[2]=R.drawable.bird113;
	bird2[3]=R.drawable.bird114;
	bird2[4]=R.drawable.bird115;
	bird2[5]=R.drawable.bird116;
	
	//bird type3
	bird3[0]=R.drawable.bird121;
	bird3[1]=R.drawable.bird122;
	bird3[2]=R.drawable.bird123;
	bird3[3]=R.drawable.bird124;
	bird3[4]=R.drawable.bird125;
	bird3[5]=R.drawable.bird126;
		
	//bird type4
	bird4[0]=R.drawable.bird181;
	bird4[1]=R.drawable.bird182;
	bird4[2]=R.drawable.bird183;
	bird4[3]=R.drawable.bird184;
	bird4[4]=R.drawable.bird185;
	bird4[5]=R.drawable.bird186;
		
	//bird type5
	bird5[0]=R.drawable.bird211;
	bird5[1]=R.drawable.bird212;
	bird5[2]=R.drawable.bird213;
	bird5[3]=R.drawable.bird214;
	bird5[4]=R.drawable.bird215;
	bird5[5]=R.drawable.bird216;
			
	//bird type6
	bird6[0]=R.drawable.bird221;
	bird6[1]=R.drawable.bird222;
	bird6[2]=R.drawable.bird223;
	bird6[3]=R.drawable.bird224;
	bird6[4]=R.drawable.bird225;
	bird6[5]=R.drawable.bird226;
			
	//bird type7
	bird7[0]=R.drawable.bird231;
	bird7[1]=R.drawable.bird232;
	bird7[2]=R.drawable.bird233;
	bird7[3]=R.drawable.bird234;
	bird7[4]=R.drawable.bird235;
	bird7[5]=R.drawable.bird236;
		
	//bird type8
	bird8[0]=R.drawable.bird241;
	bird8[1]=R.drawable.bird242;
	bird8[2]=R.drawable.bird243;
	bird8[3]=R.drawable.bird244;
	bird8[4]=R.drawable.bird245;
	bird8[5]=R.drawable.bird246;
				
	//bird type9
	bird9[0]=R.drawable.bird261;
	bird9[1]=R.drawable.bird262;
	bird9[2]=R.drawable.bird263;
	bird9[3]=R.drawable.bird264;
	bird9[4]=R.drawable.bird265;
	bird9[5]=R.drawable.bird266;
				
	//bird type10
	bird10[0]=R.drawable.bird291;
	bird10[1]=R.drawable.bird292;
	bird10[2]=R.drawable.bird293;
	bird10[3]=R.drawable.bird294;
	bird10[4]=R.drawable.bird295;
	bird10[5]=R.drawable.bird296;
				
	//deer type1
	deerear[0]=R.drawable.deere1;
	deerear[1]=R.drawable.deere2;
	deerear[2]=R.drawable.deere3;
    deertail[0]=R.drawable.deert1;
	deertail[1]=R.drawable.deert2;
	deertail[2]=R.drawable.deert3;
    deerhead[0]=R.drawable.deertree1;
	deerhead[1]=R.drawable.deertree2;
	deerhead[2]=R.drawable.deertree3;
	
	xdeerear[0]=R.drawable.xdeere1;
	xdeerear[1]=R.drawable.xdeere2;
	xdeerear[2]=R.drawable.xdeere3;
    xdeertail[0]=R.drawable.xdeert1;
	xdeertail[1]=R.drawable.xdeert2;
	xdeertail[2]=R.drawable.xdeert3;
	}
}
