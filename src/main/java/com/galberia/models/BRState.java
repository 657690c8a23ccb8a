/*
 * Holds a fixed table of Brazilian federative units, each a two-letter code paired with a display
 * name, built once on first use and shared through a static map keyed by code. Instances move
 * between Android components as a Parcel holding a two-string array, code first and name second.
 * Lookups go through findByCode, which triggers the lazy build, so no call has to come before it.
 */
package com.galberia.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import unnamed.BRStateCreator;

public class BRState implements Parcelable {
	
	/**
	 * Null until the first getStates call fills it; from then on every caller gets this same map.
	 */
	private static HashMap<String, BRState> statesByCode;

	
	private String code;
	private String name;
	
	public BRState(String code, String name) {
		this.code = code;
		this.name = name;
	}
	
	/**
	 * Reads back what writeToParcel wrote: the array size of 2 here must match the two strings
	 * written there, with index 0 the code and index 1 the name.
	 */
	public BRState(Parcel parcel) {
		String[] data = new String[2];
		parcel.readStringArray(data);
		
		this.code = data[0];
		this.name = data[1];
	}
	
	public String getCode() {
		return this.code;
	}
	
	public String getName() {
		return this.name;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringArray(new String[] { this.code, this.name });
	}
	
	public static final Parcelable.Creator CREATOR = new BRStateCreator();
	
	public static HashMap<String, BRState> getStates() {
		// Lazy build: the first call adds 27 entries and later calls go straight to the return.
		// Each key is the same string as its entry's code.
		if (BRState.statesByCode == null) {
			BRState.statesByCode = new HashMap<String, BRState>();
			BRState.statesByCode.put("AC", new BRState("AC", "Acre"));
			BRState.statesByCode.put("AL", new BRState("AL", "Alagoas"));
			BRState.statesByCode.put("AP", new BRState("AP", "Amapá"));
			BRState.statesByCode.put("AM", new BRState("AM", "Amazonas"));
			BRState.statesByCode.put("BA", new BRState("BA", "Bahia"));
			BRState.statesByCode.put("CE", new BRState("CE", "Ceará"));
			BRState.statesByCode.put("DF", new BRState("DF", "Distrito Federal"));
			BRState.statesByCode.put("ES", new BRState("ES", "Espírito Santo"));
			BRState.statesByCode.put("GO", new BRState("GO", "Goiás"));
			BRState.statesByCode.put("MA", new BRState("MA", "Maranhão"));
			BRState.statesByCode.put("MT", new BRState("MT", "Mato Grosso"));
			BRState.statesByCode.put("MS", new BRState("MS", "Mato Grosso do Sul"));
			BRState.statesByCode.put("MG", new BRState("MG", "Minas Gerais"));
			BRState.statesByCode.put("PA", new BRState("PA", "Pará"));
			BRState.statesByCode.put("PB", new BRState("PB", "Paraíba"));
			BRState.statesByCode.put("PR", new BRState("PR", "Paraná"));
			BRState.statesByCode.put("PE", new BRState("PE", "Pernambuco"));
			BRState.statesByCode.put("PI", new BRState("PI", "Piauí"));
			BRState.statesByCode.put("RJ", new BRState("RJ", "Rio de Janeiro"));
			BRState.statesByCode.put("RN", new BRState("RN", "Rio Grande do Norte"));
			BRState.statesByCode.put("RS", new BRState("RS", "Rio Grande do Sul"));
			BRState.statesByCode.put("RO", new BRState("RO", "Rondônia"));
			BRState.statesByCode.put("RR", new BRState("RR", "Roraima"));
			BRState.statesByCode.put("SC", new BRState("SC", "Santa Catarina"));
			BRState.statesByCode.put("SP", new BRState("SP", "São Paulo"));
			BRState.statesByCode.put("SE", new BRState("SE", "Sergipe"));
			BRState.statesByCode.put("TO", new BRState("TO", "Tocantins"));
		}
		
		// Returns the shared map itself, not a copy, so any change a caller makes affects later
		// findByCode results.
		return BRState.statesByCode;
	}
	
	/**
	 * Returns null for a code absent from the table, such as "XX". The lookup is case sensitive,
	 * so "SP" is found but "sp" is not.
	 */
	public static BRState findByCode(String code) {
		return BRState.getStates().get(code);
	}
}
