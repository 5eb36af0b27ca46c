package com.borland.sanctuary.util;

/**
 * String resources of this package for the "es" locale.
 */
public class ResTable_es extends Res.Table
{
	/**
	 * The localized string resources.
	 */
	private static final String[] theseStrings =
	{

		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
	};

	/**
	 * Instantiate this resource file with "es" settings.
	 */
	public ResTable_es()
	{
		super();
		strings = theseStrings;
	}
	/**
	 * Return the id of this resource file.
	 */
	public static String getId()
	{
		return "package com.borland.sanctuary.util; es res";
	}

	public static long getCRC32()
	{
		return 1500707952L;
	}

	public static final String signature = "";
}
