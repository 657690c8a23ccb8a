/*
 * Maps Brazilian two-digit area codes to a region name, a BRState and a per-code flag read by
 * hasNinthDigit. getAll builds a static table of 67 codes on its first call. It reads each region
 * name from string resources through the given Context and resolves each state with
 * BRState.findByCode, which also builds the BRState table. Every state code used here exists in
 * BRState, so no entry gets a null state. Instances are Parcelable, nesting the BRState as a
 * parcelable, and sort by code.
 */
package com.galberia.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import com.galberia.R;

import unnamed.DDDCreator;

public class DDD implements Parcelable, Comparable {
	
	/**
	 * Null until the first getAll call; afterwards it holds one DDD per code, keyed by that code.
	 */
	private static HashMap<String, DDD> dddByCode;
	
    private String code;
	private String region;
	private BRState state;
	private boolean hasNinthDigit;
	
	/**
	 * Private, so apart from unpacking a Parcel, instances come only from the table in getAll.
	 */
	private DDD(String code, String region, BRState state, boolean hasNinthDigit) {
		this.code = code;
		this.region = region;
		this.state = state;
		this.hasNinthDigit = hasNinthDigit;
	}
	
	/**
	 * Reads fields in the same order writeToParcel writes them. The flag comes back true only when
	 * the stored int is exactly 1.
	 */
	public DDD(Parcel parcel) {
		this.code = parcel.readString();
		this.region = parcel.readString();
		this.state = parcel.readParcelable(BRState.class.getClassLoader());
		this.hasNinthDigit = (parcel.readInt() == 1);
	}
	
	public String getCode() {
		return this.code;
	}
	
	public String getRegion() {
		return this.region;
	}
	
	public BRState getState() {
		return this.state;
	}
	
	public boolean hasNinthDigit() {
		return this.hasNinthDigit;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.code);
		dest.writeString(this.region);
		dest.writeParcelable(this.state, flags);
		// The boolean is stored as an int, 1 for true and 0 for false, to match the comparison
		// with 1 in the Parcel constructor.
		dest.writeInt(this.hasNinthDigit ? 1 : 0);
	}
	
	public static final Parcelable.Creator CREATOR = new DDDCreator();
	
	@Override
	public int compareTo(Object other) {
		// The cast means a DDD can only be compared with another DDD; any other object throws
		// ClassCastException.
		return this.compareByCode( (DDD) other);
	}
	
	public int compareByCode(DDD other) {
		// For two-digit codes, string order matches numeric order: "21" sorts before "31", and
		// "99" sorts after every other code.
		return this.code.compareTo(other.code);
	}
	
	public static HashMap<String, DDD> getAll(Context c) {
		// Region names are resolved with the Context of the first call only. Later calls return
		// the cached map and do not use their Context, so the names keep the language that was
		// active when the table was built.
		if (DDD.dddByCode == null) {
			DDD.dddByCode = new HashMap<String, DDD>();
			
			// Codes 11 to 19 all map to SP. Each key is the same code string that is passed to the
			// constructor.
			DDD.dddByCode.put("11", new DDD("11", c.getString(R.string.DDD_11), BRState.findByCode("SP"), true));
			DDD.dddByCode.put("12", new DDD("12", c.getString(R.string.DDD_12), BRState.findByCode("SP"), true));
			DDD.dddByCode.put("13", new DDD("13", c.getString(R.string.DDD_13), BRState.findByCode("SP"), true));
			DDD.dddByCode.put("14", new DDD("14", c.getString(R.string.DDD_14), BRState.findByCode("SP"), true));
			DDD.dddByCode.put("15", new DDD("15", c.getString(R.string.DDD_15), BRState.findByCode("SP"), true));
			DDD.dddByCode.put("16", new DDD("16", c.getString(R.string.DDD_16), BRState.findByCode("SP"), true));
			DDD.dddByCode.put("17", new DDD("17", c.getString(R.string.DDD_17), BRState.findByCode("SP"), true));
			DDD.dddByCode.put("18", new DDD("18", c.getString(R.string.DDD_18), BRState.findByCode("SP"), true));
			DDD.dddByCode.put("19", new DDD("19", c.getString(R.string.DDD_19), BRState.findByCode("SP"), true));
			DDD.dddByCode.put("21", new DDD("21", c.getString(R.string.DDD_21), BRState.findByCode("RJ"), true));
			DDD.dddByCode.put("22", new DDD("22", c.getString(R.string.DDD_22), BRState.findByCode("RJ"), true));
			// The numbering has gaps: 20, 23, 25 and 26 are absent, so lookups of those codes
			// return null.
			DDD.dddByCode.put("24", new DDD("24", c.getString(R.string.DDD_24), BRState.findByCode("RJ"), true));
			DDD.dddByCode.put("27", new DDD("27", c.getString(R.string.DDD_27), BRState.findByCode("ES"), true));
			DDD.dddByCode.put("28", new DDD("28", c.getString(R.string.DDD_28), BRState.findByCode("ES"), true));
			// The last argument is true for every code from 11 to 28 and from 81 to 99, and false
			// for every code from 31 to 79.
			DDD.dddByCode.put("31", new DDD("31", c.getString(R.string.DDD_31), BRState.findByCode("MG"), false));
			DDD.dddByCode.put("32", new DDD("32", c.getString(R.string.DDD_32), BRState.findByCode("MG"), false));
			DDD.dddByCode.put("33", new DDD("33", c.getString(R.string.DDD_33), BRState.findByCode("MG"), false));
			DDD.dddByCode.put("34", new DDD("34", c.getString(R.string.DDD_34), BRState.findByCode("MG"), false));
			DDD.dddByCode.put("35", new DDD("35", c.getString(R.string.DDD_35), BRState.findByCode("MG"), false));
			DDD.dddByCode.put("37", new DDD("37", c.getString(R.string.DDD_37), BRState.findByCode("MG"), false));
			DDD.dddByCode.put("38", new DDD("38", c.getString(R.string.DDD_38), BRState.findByCode("MG"), false));
			DDD.dddByCode.put("41", new DDD("41", c.getString(R.string.DDD_41), BRState.findByCode("PR"), false));
			DDD.dddByCode.put("42", new DDD("42", c.getString(R.string.DDD_42), BRState.findByCode("PR"), false));
			DDD.dddByCode.put("43", new DDD("43", c.getString(R.string.DDD_43), BRState.findByCode("PR"), false));
			DDD.dddByCode.put("44", new DDD("44", c.getString(R.string.DDD_44), BRState.findByCode("PR"), false));
			DDD.dddByCode.put("45", new DDD("45", c.getString(R.string.DDD_45), BRState.findByCode("PR"), false));
			DDD.dddByCode.put("46", new DDD("46", c.getString(R.string.DDD_46), BRState.findByCode("PR"), false));
			DDD.dddByCode.put("47", new DDD("47", c.getString(R.string.DDD_47), BRState.findByCode("SC"), false));
			DDD.dddByCode.put("48", new DDD("48", c.getString(R.string.DDD_48), BRState.findByCode("SC"), false));
			DDD.dddByCode.put("49", new DDD("49", c.getString(R.string.DDD_49), BRState.findByCode("SC"), false));
			DDD.dddByCode.put("51", new DDD("51", c.getString(R.string.DDD_51), BRState.findByCode("RS"), false));
			DDD.dddByCode.put("53", new DDD("53", c.getString(R.string.DDD_53), BRState.findByCode("RS"), false));
			DDD.dddByCode.put("54", new DDD("54", c.getString(R.string.DDD_54), BRState.findByCode("RS"), false));
			DDD.dddByCode.put("55", new DDD("55", c.getString(R.string.DDD_55), BRState.findByCode("RS"), false));
			// A state's codes need not be consecutive: GO has 62 and 64, with TO's 63 between
			// them.
			DDD.dddByCode.put("61", new DDD("61", c.getString(R.string.DDD_61), BRState.findByCode("DF"), false));
			DDD.dddByCode.put("62", new DDD("62", c.getString(R.string.DDD_62), BRState.findByCode("GO"), false));
			DDD.dddByCode.put("63", new DDD("63", c.getString(R.string.DDD_63), BRState.findByCode("TO"), false));
			DDD.dddByCode.put("64", new DDD("64", c.getString(R.string.DDD_64), BRState.findByCode("GO"), false));
			DDD.dddByCode.put("65", new DDD("65", c.getString(R.string.DDD_65), BRState.findByCode("MT"), false));
			DDD.dddByCode.put("66", new DDD("66", c.getString(R.string.DDD_66), BRState.findByCode("MT"), false));
			DDD.dddByCode.put("67", new DDD("67", c.getString(R.string.DDD_67), BRState.findByCode("MS"), false));
			DDD.dddByCode.put("68", new DDD("68", c.getString(R.string.DDD_68), BRState.findByCode("AC"), false));
			DDD.dddByCode.put("69", new DDD("69", c.getString(R.string.DDD_69), BRState.findByCode("RO"), false));
			DDD.dddByCode.put("71", new DDD("71", c.getString(R.string.DDD_71), BRState.findByCode("BA"), false));
			DDD.dddByCode.put("73", new DDD("73", c.getString(R.string.DDD_73), BRState.findByCode("BA"), false));
			DDD.dddByCode.put("74", new DDD("74", c.getString(R.string.DDD_74), BRState.findByCode("BA"), false));
			DDD.dddByCode.put("75", new DDD("75", c.getString(R.string.DDD_75), BRState.findByCode("BA"), false));
			DDD.dddByCode.put("77", new DDD("77", c.getString(R.string.DDD_77), BRState.findByCode("BA"), false));
			DDD.dddByCode.put("79", new DDD("79", c.getString(R.string.DDD_79), BRState.findByCode("SE"), false));
			// PE appears at 81 and 87 and CE at 85 and 88, so one state can have several area
			// codes, but each code maps to exactly one state.
			DDD.dddByCode.put("81", new DDD("81", c.getString(R.string.DDD_81), BRState.findByCode("PE"), true));
			DDD.dddByCode.put("82", new DDD("82", c.getString(R.string.DDD_82), BRState.findByCode("AL"), true));
			DDD.dddByCode.put("83", new DDD("83", c.getString(R.string.DDD_83), BRState.findByCode("PB"), true));
			DDD.dddByCode.put("84", new DDD("84", c.getString(R.string.DDD_84), BRState.findByCode("RN"), true));
			DDD.dddByCode.put("85", new DDD("85", c.getString(R.string.DDD_85), BRState.findByCode("CE"), true));
			DDD.dddByCode.put("86", new DDD("86", c.getString(R.string.DDD_86), BRState.findByCode("PI"), true));
			DDD.dddByCode.put("87", new DDD("87", c.getString(R.string.DDD_87), BRState.findByCode("PE"), true));
			DDD.dddByCode.put("88", new DDD("88", c.getString(R.string.DDD_88), BRState.findByCode("CE"), true));
			DDD.dddByCode.put("89", new DDD("89", c.getString(R.string.DDD_89), BRState.findByCode("PI"), true));
			DDD.dddByCode.put("91", new DDD("91", c.getString(R.string.DDD_91), BRState.findByCode("PA"), true));
			DDD.dddByCode.put("92", new DDD("92", c.getString(R.string.DDD_92), BRState.findByCode("AM"), true));
			DDD.dddByCode.put("93", new DDD("93", c.getString(R.string.DDD_93), BRState.findByCode("PA"), true));
			DDD.dddByCode.put("94", new DDD("94", c.getString(R.string.DDD_94), BRState.findByCode("PA"), true));
			DDD.dddByCode.put("95", new DDD("95", c.getString(R.string.DDD_95), BRState.findByCode("RR"), true));
			DDD.dddByCode.put("96", new DDD("96", c.getString(R.string.DDD_96), BRState.findByCode("AP"), true));
			DDD.dddByCode.put("97", new DDD("97", c.getString(R.string.DDD_97), BRState.findByCode("AM"), true));
			DDD.dddByCode.put("98", new DDD("98", c.getString(R.string.DDD_98), BRState.findByCode("MA"), true));
			DDD.dddByCode.put("99", new DDD("99", c.getString(R.string.DDD_99), BRState.findByCode("MA"), true));
		}
		
		// Returns the shared map itself, so any change a caller makes is seen by every later
		// lookup.
		return DDD.dddByCode;
	}

	/**
	 * Returns null for any code outside the table, such as "10" or "23". It needs a Context
	 * because the table may be built during this call.
	 */
	public static DDD findByCode(String code, Context c) {
		return DDD.getAll(c).get(code);
	}
}
