/*
 * Stand-in for emoji2's startup initializer (emoji2 is not served here). There is no emoji font
 * to load: the delayed load only asks for the EmojiCompat stand-in, whose loading is done at once.
 */
package androidx.emoji2.text

class EmojiCompatInitializer
