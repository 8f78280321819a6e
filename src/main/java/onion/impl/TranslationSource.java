/*
 * Whole-number offsets that the mouse adapters add to each event's position.
 */
package onion.impl;

/**
 * The current offset from view to world coordinates, read when each event arrives.
 */
public interface TranslationSource
{
int getXTranslation();

int getYTranslation();
}
