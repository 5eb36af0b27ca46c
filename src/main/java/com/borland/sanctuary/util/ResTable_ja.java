package com.borland.sanctuary.util;

/**
 * String resources of this package for the "ja" locale.
 */
public class ResTable_ja extends Res.Table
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
	 * Instantiate this resource file with "ja" settings.
	 */
	public ResTable_ja()
	{
		super();
		strings = theseStrings;
	}
	/**
	 * Return the id of this resource file.
	 */
	public static String getId()
	{
		return "package com.borland.sanctuary.util; ja res";
	}

	public static long getCRC32()
	{
		return 1500707952L;
	}

	public static final String signature = "";
}
