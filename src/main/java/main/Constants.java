/*
 * Holds the mod's id, display name and version strings.
 */
package main;

public class Constants 
{
	public static final String MODID = "extendedredstonepower";
	public static final String NAME = "Extended_Redstone_Power";
	public static final String VERSION = "1.0";
}
