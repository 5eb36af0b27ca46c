package com.borland.sanctuary.util;

/**
 * String resources of this package for the "de" locale.
 */
public class ResTable_de extends Res.Table
{
	/**
	 * The localized string resources.
	 */
	private static final String[] theseStrings =
	{

		"",
		"{4} Tag(e)",
		"{2}min",
		"",
		"{0} Millisekunde(n)",
		"{1} Sekunde(n)",
		"",
		"{3} Stunde(n)",
		"{2} Minute(n)",
		"",
	};

	/**
	 * Instantiate this resource file with "de" settings.
	 */
	public ResTable_de()
	{
		super();
		strings = theseStrings;
	}
	/**
	 * Return the id of this resource file.
	 */
	public static String getId()
	{
		return "package com.borland.sanctuary.util; de res";
	}

	public static long getCRC32()
	{
		return 1500707952L;
	}

	public static final String signature = "";
}
