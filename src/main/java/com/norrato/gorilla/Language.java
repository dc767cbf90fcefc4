/*
 * Maps four languages to lowercase codes; fromName returns the constant whose code matches
 * exactly, and EN for any other input.
 */
package com.norrato.gorilla;

public enum Language
{
	EN("en"),
	ES("es"),
	JA("ja"),
	PT("pt");

	private String name;

	Language(final String name)
	{
		this.name = name;
	}

	public static Language fromName(final String name)
	{
		for (final Language language : values())
		{
			if (language.getName().equals(name))
			{
				return language;
			}
		}

		return EN;
	}

	public String getName()
	{
		return name;
	}
}
