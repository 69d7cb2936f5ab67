/*
 * Builds, during class initialization, static lookup tables that tie note names, chord qualities
 * and extensions to display text and integer arrays, and defines a value type of root, quality and
 * extension strings. The static block fills extensions and chordNames, then calls four populate
 * methods that each fill one map. Keys are concatenations with no separator: quality plus
 * extension for chordNames, root plus quality plus extension for fingerings and fingeringOffsets,
 * root plus quality for shapes and shapeVariants. HashMap.get on an unlisted combination yields
 * null. Instances only compare, hash and clone their three strings.
 */
package com.fensanex.GuitarNotation.chord;

import java.util.HashMap;

/**
 * Implementing Cloneable is what lets Object.clone, reached through clone() below, copy an
 * instance instead of throwing CloneNotSupportedException. Every table is static, so it is built
 * once for the class and shared by all instances; only root, quality and extension belong to an
 * instance.
 */
public class ChordData implements Cloneable {
	
	/**
	 * Seventeen spellings, with both a sharp and a flat name for each black-key pitch, so an index
	 * here is not a semitone count: D sits at index 3, not 2, because C# and Db take indexes 1 and
	 * 2. The root groups in the fingerings, fingeringOffsets, shapes and shapeVariants tables
	 * follow this same list and order. The final modifier only fixes the array reference; its
	 * elements can still be reassigned by any caller.
	 */
	final public static String[] noteNames = new String[] { "C", "C#", "Db", 
		"D", "D#", "Eb", "E", "F", "F#", "Gb", "G", "G#", "Ab", "A", "A#", "Bb", "B" };
	
	// Chord qualities
	final public static String[] chordSuffixes = new String[] { "M", "m", "aug", "dim", "sus2", "sus4", "6", "m6", "7", "7M", "m7", "m7M", "dim7", "7sus2", "7sus4", "7Msus2", "7Msus4", "5" };
	
	/**
	 * Maps each of the eighteen qualities in chordSuffixes to the extension strings it may take;
	 * its key set equals the contents of chordSuffixes. An extension is appended directly to its
	 * quality to form a chordNames key, and a root placed in front of that forms a fingerings key,
	 * so these lists bound which keys exist in those maps: "sus2" lists no "9", so "sus29" and
	 * "Csus29" are never put and get returns null for them.
	 */
	final public static HashMap<String, String[]> extensions = new HashMap<String, String[]>();
		
	/**
	 * For storing the full chord text for each combination of quality and extension.
	 */
	final public static HashMap<String, String> chordNames = new HashMap<String, String>();
	
	/**
	 * Map root, quality and extension to fingerings
	 */
	final public static HashMap<String, Integer[]> fingerings = new HashMap<String, Integer[]>();
	
	/**
	 * One Integer per chord key, stored under the same kind of root plus quality plus extension
	 * string as the arrays in fingerings, so one key reads both. A key that was never put returns
	 * null from get, and unboxing that null into an int throws NullPointerException. When the same
	 * array appears under several keys, this value is what differs between them, as with "C#m611",
	 * "Dm611" and "D#m611" at 8, 9 and 10.
	 */
	final public static HashMap<String, Integer> fingeringOffsets = new HashMap<String, Integer>();
	
	// chord name -> shape
	final public static HashMap<String, Integer[]> shapes = new HashMap<String, Integer[]>();
	
	// chord name -> value paired with its entry in shapes
	final public static HashMap<String, Integer> shapeVariants = new HashMap<String, Integer>();
	
	static{
				
		// Every list begins with "", and appending "" leaves the quality unchanged, so the plain
		// chord's key is the quality itself, such as "M", which is also the first chordNames key.
		extensions.put("M", new String[] {"", "9", "11", "13"} );
		// Minor takes the same four choices as major, giving "m", "m9", "m11" and "m13".
		extensions.put("m", new String[] {"", "9", "11", "13"} );
		// Only "" is offered, so augmented chords have one key per root, such as "Caug", and no
		// extended forms.
		extensions.put("aug", new String[] {""} );
		extensions.put("dim", new String[] {""} );
		// Offers "11" and "13" but no "9", so keys like "sus211" exist while "sus29" does not.
		extensions.put("sus2", new String[] { "", "11", "13" } );
		// The mirror case of "sus2": "9" and "13" are offered and "11" is not, giving "sus49" and
		// "sus413".
		extensions.put("sus4", new String[] { "", "9", "13" } );
		// Both sixth qualities offer "9" and "11" but not "13", so each yields three keys: "6",
		// "69", "611" and "m6", "m69", "m611".
		extensions.put("6",  new String[] { "", "9", "11"} );
		extensions.put("m6", new String[] { "", "9", "11"} );
		// The four seventh qualities here take the full list, so each yields four keys per root,
		// for instance "7", "79", "711" and "713".
		extensions.put("7",  new String[] { "", "9", "11", "13"} );
		extensions.put("7M", new String[] { "", "9", "11", "13"} );
		extensions.put("m7", new String[] { "", "9", "11", "13"} );
		extensions.put("m7M", new String[] { "", "9", "11", "13"} );
		// A single plain entry, like "aug", "dim" and "5".
		extensions.put("dim7", new String[] { "" } );
		// The four sus-seventh qualities copy the extension sets of their base sus quality: the
		// sus2 forms offer "11" and "13", the sus4 forms "9" and "13".
		extensions.put("7sus2",  new String[] { "", "11", "13" } );
		extensions.put("7sus4",  new String[] { "", "9", "13" } );
		extensions.put("7Msus2",  new String[] { "", "11", "13" } );
		extensions.put("7Msus4",  new String[] { "", "9", "13" } );
		// With this last put the map holds eighteen qualities whose lists add up to 52 quality and
		// extension combinations; chordNames below has one entry for each of them, and each root
		// group in fingerings lists the same 52.
		extensions.put("5",  new String[] { "" });
		
		// Chord names...
		chordNames.put("M", "");
		// Values hold only the suffix text, never the root. The plain major value is empty, so the
		// major quality contributes no text and its extensions read as "add" forms, as in "add9"
		// for key "M9".
		chordNames.put("M9", "add9");
		chordNames.put("M11", "add11");
		chordNames.put("M13", "add13");
		
		// Minor keeps its "m" and puts "add" before the extension: key "m11" gives "madd11".
		chordNames.put("m", "m");
		chordNames.put("m9", "madd9");
		chordNames.put("m11", "madd11");
		chordNames.put("m13", "madd13");
		
		// Single-entry qualities map to themselves, so the key is also the display text.
		chordNames.put("aug", "aug");
		chordNames.put("dim", "dim");
		
		chordNames.put("sus2", "sus2");
		// Keys join quality and extension with nothing between, so "sus2" and "11" become
		// "sus211"; the value inserts "add" to give "sus2add11".
		chordNames.put("sus211", "sus2add11");
		chordNames.put("sus213", "sus2add13");
		
		chordNames.put("sus4", "sus4");
		// Same rule for sus4: "sus4" plus "9" is the key "sus49" and the text "sus4add9".
		chordNames.put("sus49", "sus4add9");
		chordNames.put("sus413", "sus4add13");
		
		chordNames.put("6", "6");
		// "6" plus "9" gives the key "69"; the text becomes "6add9".
		chordNames.put("69", "6add9");
		chordNames.put("611", "6add11");
		
		chordNames.put("m6", "m6");
		// The minor sixth follows the same rule: key "m69" gives "m6add9".
		chordNames.put("m69", "m6add9");
		chordNames.put("m611", "m6add11");
		
		chordNames.put("7", "7");
		// Unlike the other extended sevenths, "79" maps to plain "9" rather than an "add" form,
		// while "711" and "713" keep the "7add" pattern.
		chordNames.put("79", "9");
		chordNames.put("711", "7add11");
		chordNames.put("713", "7add13");
		
		chordNames.put("7M", "7M");
		// The major-seventh ninth keeps the key text unchanged, "7M9", while the eleventh and
		// thirteenth switch to "add" forms.
		chordNames.put("7M9", "7M9");
		chordNames.put("7M11", "7Madd11");
		chordNames.put("7M13", "7Madd13");
		
		chordNames.put("m7", "m7");
		// Same special case as "79": the minor-seventh ninth reads "m9", not "m7add9".
		chordNames.put("m79", "m9");
		chordNames.put("m711", "m7add11");
		chordNames.put("m713", "m7add13");
		
		chordNames.put("m7M", "m7M");
		// Same pattern as "7M9": key and text are identical, while "m7M11" and "m7M13" become
		// "add" forms.
		chordNames.put("m7M9", "m7M9");
		chordNames.put("m7M11", "m7Madd11");
		chordNames.put("m7M13", "m7Madd13");
		
		// Plain diminished seventh; dim7 has no extended keys.
		chordNames.put("dim7", "dim7");
		
		chordNames.put("7sus2", "7sus2");
		// The sus-seventh names repeat their key and insert "add" before the extension, so
		// "7sus211" becomes "7sus2add11".
		chordNames.put("7sus211","7sus2add11");
		chordNames.put("7sus213", "7sus2add13");
		
		chordNames.put("7sus4", "7sus4");
		// "7sus4" plus "9" gives "7sus49" and the text "7sus4add9".
		chordNames.put("7sus49","7sus4add9");
		chordNames.put("7sus413", "7sus4add13");
		
		chordNames.put("7Msus2", "7Msus2");
		// Same rule for the major-seventh sus forms: "7Msus211" becomes "7Msus2add11".
		chordNames.put("7Msus211", "7Msus2add11");
		chordNames.put("7Msus213", "7Msus2add13");
		
		chordNames.put("7Msus4", "7Msus4");
		// "7Msus49" becomes "7Msus4add9", matching the other sus4 forms.
		chordNames.put("7Msus49", "7Msus4add9");
		chordNames.put("7Msus413", "7Msus4add13");
		
		// Last of the 52 entries; the "5" quality takes no extension, so it has only this key.
		chordNames.put("5","5");
		
		
		// Each populate call fills a different map and none reads another, so their order among
		// themselves does not change the result. They must run after the map fields exist: Java
		// runs static initializers in text order, and the map declarations sit above this block.
		// An exception thrown while filling would surface as ExceptionInInitializerError and leave
		// the class unusable.
		populateFingerings();
		// Fills the integer paired with each fingerings array; it touches only its own map, so it
		// does not depend on populateFingerings having run.
		populateFingeringOffsets();
		// Fills the four-slot arrays keyed by root and quality alone, with no extension part.
		populateShapes();
		// Fills the integer paired with each shapes entry, under the same root and quality keys.
		populateShapeVariants();
		
	}
	
	/**
	 * Puts one six-slot Integer array per root, quality and extension key: roots in noteNames
	 * order and, within a root, qualities in chordSuffixes order with each quality's extensions in
	 * the order of the extensions map. A null slot holds no number, so readers must test each slot
	 * before unboxing. Every put creates a new array, so entries with equal contents, such as the
	 * C# and Db copies, are separate objects. Calling this again would replace each value through
	 * HashMap.put, not add entries.
	 */
	static void populateFingerings(){
		
		// Key "CM" is root "C", quality "M" and extension "" joined. Read from the last slot back
		// to the first, this array is null, 3, 2, 0, 1, 0; most C entries leave the last slot
		// null.
		fingerings.put("CM", new Integer[] {0, 1, 0, 2, 3, null });
		fingerings.put("CM9", new Integer[] {0, 3, 0, 2, 3, null });
		fingerings.put("CM11", new Integer[] {3, 5, 5, 3, 3, null });
		fingerings.put("CM13", new Integer[] { 5, 5, 5, 5, 3, null });

		// Leading nulls occur too: here the first two and the last slot are null, leaving three
		// numbers.
		fingerings.put("Cm", new Integer[] {null, null, 0, 1, 3, null });
		fingerings.put("Cm9", new Integer[] {  3, 4, 5, 0, 3, null });
		fingerings.put("Cm11", new Integer[] {  null, 4, 0, 3, 3, null });
		fingerings.put("Cm13", new Integer[] {3, 1, 2, 1, 3, null });
			
		fingerings.put("Caug", new Integer[] {null, null, 1, 2, 3, null });
			
		fingerings.put("Cdim", new Integer[] {null, 4, 5, 4, 3, null });
		
		fingerings.put("Csus2",  new Integer[] { 3, 3, 5, 0, 3, null } );
		// "Csus211" and "Csus49" hold the same values, as do "C7sus211" and "C7sus49" further
		// down; the keys differ while the contents match.
		fingerings.put("Csus211",  new Integer[] { null, 3, 0, 3, 3, null } );
		fingerings.put("Csus213",  new Integer[] { 3, 3, 2, 0, 3, null } );
		
		fingerings.put("Csus4", new Integer[] { null, null, 0, 3, 3, null });
		fingerings.put("Csus49",  new Integer[] {null, 3, 0, 3, 3, null } );
		// One of the few C arrays with a number in the last slot; its offset is 8 where nearly
		// every other C entry has 1. The same six values appear under "C#sus413", "D#sus413",
		// "Fsus413", "G#sus413" and "A#sus413", whose offsets are 9, 11, 1, 4 and 6.
		fingerings.put("Csus413",  new Integer[] {null, 3, 3, 3, 3, 1 } );
		
		// Same six values as "CM13", and "Cm6" below matches "Cm13"; each key still has its own
		// array, so editing one leaves the other unchanged.
		fingerings.put("C6", new Integer[] {5, 5, 5, 5, 3, null });
		fingerings.put("C69", new Integer[] {3, 3, 2, 2, 3, null });
		fingerings.put("C611", new Integer[] { 5, 5, 0, 3, 3, null });
		
		fingerings.put("Cm6", new Integer[] {3, 1, 2, 1, 3, null });
		fingerings.put("Cm69", new Integer[] {3, 4, 2, 0, 3, null });
		fingerings.put("Cm611", new Integer[] { 5, 4, 0, 3, 3, null });
		
		fingerings.put("C7", new Integer[] {null, 5, 3, 5, 3, null });
		fingerings.put("C79", new Integer[] {3, 5, 3, 0, 3, null });
		fingerings.put("C711", new Integer[] {3, 5, 3, 3, 3, null });
		fingerings.put("C713", new Integer[] { 5, 5, 3, 5, 3, null });
		
		fingerings.put("C7M", new Integer[] {3, 5, 4, 5, 3, null });
		// Four zeros, then 3, then null: zero is a stored number, distinct from a null slot, so
		// readers must not treat 0 as empty.
		fingerings.put("C7M9", new Integer[] {0, 0, 0, 0, 3, null });
		fingerings.put("C7M11", new Integer[] {0, 0, 0, 3, 3, null });
		fingerings.put("C7M13", new Integer[] {  5, 5, 4, 5, 3, null });
		
		fingerings.put("Cm7", new Integer[] { null, 4, 3, 5, 3, null });
		fingerings.put("Cm79", new Integer[] {3, 3, 3, 1, 3, null });
		fingerings.put("Cm711", new Integer[] { 3, 4, 3, 3, 3, null });
		fingerings.put("Cm713",new Integer[] {5, 4, 3, 5, 3, null});
		
		fingerings.put("Cm7M", new Integer[] {null, 0, 0, 1, 3, null });
		fingerings.put("Cm7M9", new Integer[] {3, 4, 4, 0, 3, null });
		fingerings.put("Cm7M11", new Integer[] {3, 4, 4, 3, 3, null });
		fingerings.put("Cm7M13", new Integer[] { 3, 0, 2, 1, 3, null });
		
		// Every C entry from here on ends with a null slot except the two sus4 sevenths below that
		// fill it.
		fingerings.put("Cdim7", new Integer[] {2, 4, 2, 4, 3, null });
		
		fingerings.put("C7sus2", new Integer[] { null, 3, 3, 5, 3, null } );
		fingerings.put("C7sus211",  new Integer[] {3, 3, 3, 3, 3, null } );
		fingerings.put("C7sus213",  new Integer[] { 5, 3, 3, 5, 3, null } );
		
		// All six slots filled; this key and "C7sus413" share the offset 8 that "Csus413" also
		// has.
		fingerings.put("C7sus4", new Integer[] {1, 1, 3, 1, 1, 1 });
		fingerings.put("C7sus49",  new Integer[] {3, 3, 3, 3, 3, null } );
		fingerings.put("C7sus413",  new Integer[] {null, 3, 3, 1, 3, 1} );
		
		fingerings.put("C7Msus2", new Integer[] { null, 3, 4, 5, 3, null } );
		fingerings.put("C7Msus211", new Integer[] {1, 0, 0, 0, 3, null } );
		fingerings.put("C7Msus213", new Integer[] { 5, 3, 4, 5, 3, null } );
		
		fingerings.put("C7Msus4", new Integer[] {null, 0, 0, 3, 3, null } );
		fingerings.put("C7Msus49", new Integer[] {1,  0, 0, 0, 3, null } );
		fingerings.put("C7Msus413", new Integer[] {5, 0, 0, 3, 3, null } );
		
		// Only two numbers. The "5" entries across roots hold two or three numbers and leave the
		// other slots null.
		fingerings.put("C5", new Integer[] {null, null, null, 5, 3, null });

		// C#, Db
		
		fingerings.put("C#M", new Integer[] {1, 3, 3, null, null, null });
		// The C# group starts with the entry above. The Db group below repeats it key for key,
		// with offsets that also match key for key, so the two spellings lead to equal data.
		fingerings.put("C#M9", new Integer[] {3, 1, 2, 3, null, null });
		fingerings.put("C#M11", new Integer[] {1, 3, 3, 1, 1, null });
		fingerings.put("C#M13", new Integer[] { 3, 3, 3, 3, 1, null });

		fingerings.put("C#m", new Integer[] {1, 2, 3, null, null, null });
		// Both ends filled here, so the first and last slots can each be null or hold a number
		// independently.
		fingerings.put("C#m9", new Integer[] {3, 1, 1, 3, 3, 1 });
		fingerings.put("C#m11", new Integer[] {1, 2, 3, 1, 1, null });
		fingerings.put("C#m13", new Integer[] {4, 2, 3, 2, 4, null });
		
		fingerings.put("C#aug", new Integer[] {null, 2, 2, 3, 4, null });
		
		fingerings.put("C#dim", new Integer[] {null, 2, 0, 2, 4, null });
		
		fingerings.put("C#sus2", new Integer[] { 1, 1, 3, null, null, null } );
		fingerings.put("C#sus211",  new Integer[] {1, 1, 3, 1, 1, null } );
		fingerings.put("C#sus213",  new Integer[] { 3, 1, 3, 3, 1, null } );

		fingerings.put("C#sus4", new Integer[] { 1, 1, 3, 3, null, null });
		fingerings.put("C#sus49", new Integer[] { 1, 1, 3, 1, 1, null });
		fingerings.put("C#sus413",  new Integer[] {null, 3, 3, 3, 3, 1} );
		
		fingerings.put("C#6", new Integer[] {3, 3, 3, 3, 1, null });
		fingerings.put("C#69", new Integer[] {4, 4, 3, 3, 4, null });
		// Every slot is null. The key still exists, so get returns this array rather than null and
		// containsKey is true; a caller that only checks for a null array will receive an array
		// with no numbers. The same all-null content is stored under the 611 key of several other
		// roots, among them Db, D, D#, F#, G# and B.
		fingerings.put("C#611", new Integer[] { null, null, null, null, null, null });
		
		fingerings.put("C#m6", new Integer[] {4, 2, 3, 2, 4, null });
		fingerings.put("C#m69", new Integer[] {4, 4, 3, 2, 4, null });
		// The values 2, 2, 2, 1, 2, 2 also appear under "Dm611", "D#m611", "F#m611" and "Bm611";
		// their paired offsets are 9, 10, 1 and 6, against 8 here.
		fingerings.put("C#m611", new Integer[] { 2, 2, 2, 1, 2, 2 });
		
		fingerings.put("C#7", new Integer[] { null, 3, 1, 3, 1, null });
		fingerings.put("C#79", new Integer[] {4, 4, 4, 3, 4, null });
		// Holds 1, 3, 1, 1, 1, null, the same as "D711", "D#711" and "A#711"; their offsets are 5,
		// 6 and 1, against 4 here.
		fingerings.put("C#711", new Integer[] {1, 3, 1, 1, 1, null });
		fingerings.put("C#713", new Integer[] { 4, 0, 3, 3, 4, null });
		
		fingerings.put("C#7M", new Integer[] {1, 3, 2, 3, 1, null });
		fingerings.put("C#7M9", new Integer[] {4, 4, 5, 3, 4, null });
		fingerings.put("C#7M11", new Integer[] { 1, 3, 2, 1, 1, null });
		fingerings.put("C#7M13", new Integer[] {  3, 3, 2, 3, 1, null});
		
		fingerings.put("C#m7", new Integer[] { 4, 2, 4, 2, 4, null });
		fingerings.put("C#m79", new Integer[] { 4, 4, 4, 2, 4, null });
		fingerings.put("C#m711", new Integer[] { 4, 5, 4, 4, 4, null });
		fingerings.put("C#m713",new Integer[] { 4, 0, 3, 2, 4, null });
		
		fingerings.put("C#m7M", new Integer[] { 1, 2, 2, 3, 1, null });
		fingerings.put("C#m7M9", new Integer[] {  3, 1, 1, 2, 3, 1 });
		fingerings.put("C#m7M11", new Integer[] { 4, 5, 5, 4, 4, null });
		fingerings.put("C#m7M13", new Integer[] {  3, 2, 2, 3, 1, null });
		
		fingerings.put("C#dim7", new Integer[] {null, 5, 3, 5, 4, null });
		
		fingerings.put("C#7sus2", new Integer[] { null, 1, 1, 3, 1, null } );
		fingerings.put("C#7sus211", new Integer[] {  4, 4, 4, 4, 4, null } );
		fingerings.put("C#7sus213", new Integer[] {  3, 1, 1, 3, 1, null } );

		fingerings.put("C#7sus4", new Integer[] { 1, 1, 3, 1, 1, 1 });
		fingerings.put("C#7sus49", new Integer[] {  4, 4, 4, 4, 4, null } );
		fingerings.put("C#7sus413",  new Integer[] { 4, 0, 3, 4, 4, null } );

		fingerings.put("C#7Msus2", new Integer[] { 1, 1, 2, 3, 1, null } );
		fingerings.put("C#7Msus211", new Integer[] {  4, 4, 5, 4, 4, null } );
		fingerings.put("C#7Msus213", new Integer[] {  3, 1, 2, 3, 1, null } );

		fingerings.put("C#7Msus4", new Integer[] { 1, 1, 3, 2, 1, 1 });
		fingerings.put("C#7Msus49", new Integer[] {  4, 4, 5, 4, 4, null } );
		fingerings.put("C#7Msus413",  new Integer[] {null, 3, 3, 2, 3, 1} );
		
		fingerings.put("C#5", new Integer[] {4, 2, null, null, null, null });

		// Db
		
		fingerings.put("DbM", new Integer[] {1, 3, 3, null, null, null });
		// The Db group repeats the C# group key for key in separately created arrays, so a change
		// to one spelling's data has to be made in the other as well to keep them equal.
		fingerings.put("DbM9", new Integer[] {3, 1, 2, 3, null, null });
		fingerings.put("DbM11", new Integer[] {1, 3, 3, 1, 1, null });
		fingerings.put("DbM13", new Integer[] { 3, 3, 3, 3, 1, null });

		fingerings.put("Dbm", new Integer[] {1, 2, 3, null, null, null });
		fingerings.put("Dbm9", new Integer[] {3, 1, 1, 3, 3, 1 });
		fingerings.put("Dbm11", new Integer[] {1, 2, 3, 1, 1, null });
		fingerings.put("Dbm13", new Integer[] {4, 2, 3, 2, 4, null });
		
		fingerings.put("Dbaug", new Integer[] {null, 2, 2, 3, 4, null });
		
		fingerings.put("Dbdim", new Integer[] {null, 2, 0, 2, 4, null });
		
		fingerings.put("Dbsus2", new Integer[] { 1, 1, 3, null, null, null } );
		fingerings.put("Dbsus211",  new Integer[] {1, 1, 3, 1, 1, null } );
		fingerings.put("Dbsus213",  new Integer[] { 3, 1, 3, 3, 1, null } );

		fingerings.put("Dbsus4", new Integer[] { 1, 1, 3, 3, null, null });
		fingerings.put("Dbsus49", new Integer[] { 1, 1, 3, 1, 1, null });
		fingerings.put("Dbsus413",  new Integer[] {null, 3, 3, 3, 3, 1} );
		
		fingerings.put("Db6", new Integer[] {3, 3, 3, 3, 1, null });
		fingerings.put("Db69", new Integer[] {4, 4, 3, 3, 4, null });
		// All-null, like "C#611".
		fingerings.put("Db611", new Integer[] { null, null, null, null, null, null });
		
		fingerings.put("Dbm6", new Integer[] {4, 2, 3, 2, 4, null });
		fingerings.put("Dbm69", new Integer[] {4, 4, 3, 2, 4, null });
		fingerings.put("Dbm611", new Integer[] { 2, 2, 2, 1, 2, 2 });
		
		fingerings.put("Db7", new Integer[] { null, 3, 1, 3, 1, null });
		fingerings.put("Db79", new Integer[] {4, 4, 4, 3, 4, null });
		fingerings.put("Db711", new Integer[] {1, 3, 1, 1, 1, null });
		fingerings.put("Db713", new Integer[] { 4, 0, 3, 3, 4, null });
		
		fingerings.put("Db7M", new Integer[] {1, 3, 2, 3, 1, null });
		fingerings.put("Db7M9", new Integer[] {4, 4, 5, 3, 4, null });
		fingerings.put("Db7M11", new Integer[] { 1, 3, 2, 1, 1, null });
		fingerings.put("Db7M13", new Integer[] {  3, 3, 2, 3, 1, null});
		
		fingerings.put("Dbm7", new Integer[] { 4, 2, 4, 2, 4, null });
		fingerings.put("Dbm79", new Integer[] { 4, 4, 4, 2, 4, null });
		fingerings.put("Dbm711", new Integer[] { 4, 5, 4, 4, 4, null });
		fingerings.put("Dbm713",new Integer[] { 4, 0, 3, 2, 4, null });
		
		fingerings.put("Dbm7M", new Integer[] { 1, 2, 2, 3, 1, null });
		fingerings.put("Dbm7M9", new Integer[] {  3, 1, 1, 2, 3, 1 });
		fingerings.put("Dbm7M11", new Integer[] { 4, 5, 5, 4, 4, null });
		fingerings.put("Dbm7M13", new Integer[] {  3, 2, 2, 3, 1, null });
		
		fingerings.put("Dbdim7", new Integer[] {null, 5, 3, 5, 4, null });
		
		fingerings.put("Db7sus2", new Integer[] { null, 1, 1, 3, 1, null } );
		fingerings.put("Db7sus211", new Integer[] {  4, 4, 4, 4, 4, null } );
		fingerings.put("Db7sus213", new Integer[] {  3, 1, 1, 3, 1, null } );

		fingerings.put("Db7sus4", new Integer[] { 1, 1, 3, 1, 1, 1 });
		fingerings.put("Db7sus49", new Integer[] {  4, 4, 4, 4, 4, null } );
		fingerings.put("Db7sus413",  new Integer[] { 4, 0, 3, 4, 4, null } );

		fingerings.put("Db7Msus2", new Integer[] { 1, 1, 2, 3, 1, null } );
		fingerings.put("Db7Msus211", new Integer[] {  4, 4, 5, 4, 4, null } );
		fingerings.put("Db7Msus213", new Integer[] {  3, 1, 2, 3, 1, null } );

		fingerings.put("Db7Msus4", new Integer[] { 1, 1, 3, 2, 1, 1 });
		fingerings.put("Db7Msus49", new Integer[] {  4, 4, 5, 4, 4, null } );
		fingerings.put("Db7Msus413",  new Integer[] {null, 3, 3, 2, 3, 1} );
		
		fingerings.put("Db5", new Integer[] {4, 2, null, null, null, null });
		
		
		// chords starting with D
		
		fingerings.put("DM", new Integer[] {2, 3, 2, 0, null, null });
		// Many D arrays fill the first four slots and leave both final slots null.
		fingerings.put("DM9", new Integer[] {3, 1, 2, 0, null, null });
		fingerings.put("DM11", new Integer[] {1, 3, 0, 0, null, null });
		fingerings.put("DM13", new Integer[] { 2, 0, 2, 0, null, null });

		fingerings.put("Dm", new Integer[] {1, 3, 2, 0, null, null });
		fingerings.put("Dm9", new Integer[] { 3, 1, 1, 0, null, null });
		fingerings.put("Dm11", new Integer[] {  1, 2, 0, 0, null, null });
		// "Dm13" holds the same values as "Dm6" below, the pairing already seen for "Cm13" and
		// "Cm6".
		fingerings.put("Dm13", new Integer[] {5, 3, 4, 3, 5, null });
			
		fingerings.put("Daug", new Integer[] {2, 3, 3, 0, null, null });
			
		fingerings.put("Ddim", new Integer[] {1, 3, 1, 0, null, null });
		
		fingerings.put("Dsus2",  new Integer[] { 0, 3, 2, 0, null, null } );
		fingerings.put("Dsus211",  new Integer[] { 5, 5, 0, 0, null, null } );
		fingerings.put("Dsus213",  new Integer[] { 0, 0, 2, 0, null, null } );
		
		fingerings.put("Dsus4", new Integer[] { 5, 3, 0, 0, null, null });
		fingerings.put("Dsus49",  new Integer[] { 5, 5, 0, 0, null, null } );
		fingerings.put("Dsus413",  new Integer[] { 5, 0, 0, 0, null, null } );
		
		fingerings.put("D6", new Integer[] { 2, 0, 2, 0, null, null });
		fingerings.put("D69", new Integer[] { 5, 5, 4, 4, 5, null });
		// All nulls again, paired with offset 1 like the other all-null arrays.
		fingerings.put("D611", new Integer[] { null, null, null, null, null, null});
		
		fingerings.put("Dm6", new Integer[] { 5, 3, 4, 3, 5, null });
		fingerings.put("Dm69", new Integer[] { 5, 5, 4, 3, 5, null });
		fingerings.put("Dm611", new Integer[] { 2, 2, 2, 1, 2, 2 });
		
		fingerings.put("D7", new Integer[] { 2, 1, 2, 0, null, null });
		fingerings.put("D79", new Integer[] {5, 5, 5, 4, 5, null });
		// Shares its values with "C#711"; its offset 5 is one more than that key's 4.
		fingerings.put("D711", new Integer[] {1, 3, 1, 1, 1, null });
		fingerings.put("D713", new Integer[] { 3, 3, 1, 3, 1, null });
		
		fingerings.put("D7M", new Integer[] {2, 2, 2, 0, null, null });
		fingerings.put("D7M9", new Integer[] {2, 2, 3, 1, 2, null });
		fingerings.put("D7M11", new Integer[] { 1, 3, 2, 1, 1, null });
		fingerings.put("D7M13", new Integer[] {  3, 3, 2, 3, 1, null});
		
		fingerings.put("Dm7", new Integer[] { 1, 1, 2, 0, null, null });
		fingerings.put("Dm79", new Integer[] { 5, 5, 5, 3, 5, null });
		fingerings.put("Dm711", new Integer[] { 1, 2, 1, 1, 1, null });
		fingerings.put("Dm713",new Integer[] { 3, 2, 1, 3, 1, null });
		
		fingerings.put("Dm7M", new Integer[] { 1, 2, 2, 0, null, null});
		fingerings.put("Dm7M9", new Integer[] {  3, 1, 1, 2, 3, 1 });
		fingerings.put("Dm7M11", new Integer[] { 1, 2, 2, 1, 1, null });
		fingerings.put("Dm7M13", new Integer[] {  3, 2, 2, 3, 1, null });
		
		fingerings.put("Ddim7", new Integer[] {4, 3, 4, 3, 5, null });
		
		fingerings.put("D7sus2", new Integer[] { 5, 5, 5, 0, null, null } );
		// "D7sus211" and "D7sus49" both hold five 5s and a null.
		fingerings.put("D7sus211", new Integer[] {  5, 5, 5, 5, 5, null } );
		fingerings.put("D7sus213", new Integer[] {  3, 1, 1, 3, 1, null } );

		fingerings.put("D7sus4", new Integer[] { 3, 1, 2, 0, null, null });
		fingerings.put("D7sus49", new Integer[] {  5, 5, 5, 5, 5, null } );
		fingerings.put("D7sus413",  new Integer[] {null, 3, 3, 1, 3, 1} );


		fingerings.put("D7Msus2", new Integer[] { 0, 2, 2, 0, null, null } );
		fingerings.put("D7Msus211", new Integer[] {  1, 1, 2, 1, 1, null } );
		fingerings.put("D7Msus213", new Integer[] {  3, 1, 2, 3, 1, null } );

		fingerings.put("D7Msus4", new Integer[] { 3, 2, 2, 0, null, null });
		fingerings.put("D7Msus49", new Integer[] {  1, 1, 2, 1, 1, null } );
		fingerings.put("D7Msus413",  new Integer[] {null, 3, 3, 2, 3, 1} );
		
		// Two numbers followed by four nulls.
		fingerings.put("D5", new Integer[] { 5, 3, null, null, null, null});

		
		// D# Eb
		
		fingerings.put("D#M", new Integer[] {1, 3, 3, null, null, null });
		// The D# group starts with the entry above; the Eb group further down repeats it key for
		// key.
		fingerings.put("D#M9", new Integer[] {3, 1, 2, 3, null, null });
		fingerings.put("D#M11", new Integer[] {1, 3, 3, 1, 1, null });
		fingerings.put("D#M13", new Integer[] { 3, 1, 3, 1, null, null });

		fingerings.put("D#m", new Integer[] {1, 2, 3, null, null, null });
		fingerings.put("D#m9", new Integer[] {3, 1, 1, 3, null, null });
		fingerings.put("D#m11", new Integer[] {1, 2, 3, 1, 1, null});
		fingerings.put("D#m13", new Integer[] {2, 1, 3, 1, null, null });
		
		// Three numbers in the middle slots with nulls at both ends.
		fingerings.put("D#aug", new Integer[] {null, 0, 0, 1, null, null });
		
		fingerings.put("D#dim", new Integer[] {null, 2, 3, 2, 1, null });
		
		fingerings.put("D#sus2", new Integer[] { 1, 1, 3, 3, 1, null } );
		fingerings.put("D#sus211",  new Integer[] {1, 1, 3, 1, 1, null } );
		fingerings.put("D#sus213",  new Integer[] { 1, 1, 3, 1, null, null } );

		fingerings.put("D#sus4", new Integer[] { null, 1, 3, 3, null, null });
		fingerings.put("D#sus49", new Integer[] {  1, 1, 3, 1, 1, null } );
		fingerings.put("D#sus413",  new Integer[] {null, 3, 3, 3, 3, 1} );
		
		fingerings.put("D#6", new Integer[] {3, 1, 3, 1, null, null });
		fingerings.put("D#69", new Integer[] {2, 2, 1, 1, 2, null });
		// All-null again.
		fingerings.put("D#611", new Integer[] { null, null, null, null, null, null });
		
		fingerings.put("D#m6", new Integer[] {2, 1, 3, 1, null, null });
		fingerings.put("D#m69", new Integer[] {3, 3, 2, 1, 3, null });
		// Reuses the 2, 2, 2, 1, 2, 2 values with offset 10.
		fingerings.put("D#m611", new Integer[] { 2, 2, 2, 1, 2, 2 });
		
		fingerings.put("D#7", new Integer[] { 3, 2, 3, 1, null, null });
		fingerings.put("D#79", new Integer[] {2, 2, 2, 1, 2, null });
		// Same values as "C#711" and "D711"; the offset here is 6.
		fingerings.put("D#711", new Integer[] {1, 3, 1, 1, 1, null });
		fingerings.put("D#713", new Integer[] { 3, 3, 1, 3, 1, null });
		
		fingerings.put("D#7M", new Integer[] {3, 3, 3, 1, null, null });
		fingerings.put("D#7M9", new Integer[] {2, 2, 3, 1, 2, null });
		fingerings.put("D#7M11", new Integer[] { 1, 3, 2, 1, 1, null });
		fingerings.put("D#7M13", new Integer[] {  3, 3, 2, 3, 1, null});
		
		fingerings.put("D#m7", new Integer[] { 2, 2, 3, 1, null, null });
		fingerings.put("D#m79", new Integer[] { 3, 3, 3, 1, 3, null });
		fingerings.put("D#m711", new Integer[] { 1, 2, 1, 1, 1, null });
		fingerings.put("D#m713", new Integer[] { 3, 2, 1, 3, 1, null});
		
		fingerings.put("D#m7M", new Integer[] { 2, 3, 3, 1, null, null });
		fingerings.put("D#m7M9", new Integer[] { 3, 1, 1, 2, 3, 1 });
		fingerings.put("D#m7M11", new Integer[] { 1, 2, 2, 1, 1, null });
		fingerings.put("D#m7M13", new Integer[] {  3, 2, 2, 3, 1, null });
		
		fingerings.put("D#dim7", new Integer[] {2, 1, 2, 1, null, null });
		
		fingerings.put("D#7sus2", new Integer[] { 1, 2, 3, 1, null, null } );
		fingerings.put("D#7sus211", new Integer[] {  1, 1, 1, 1, 1, null } );
		fingerings.put("D#7sus213", new Integer[] {  3, 1, 1, 3, 1, null } );

		fingerings.put("D#7sus4", new Integer[] { 1, 1, 3, 1, 3, 1 });
		fingerings.put("D#7sus49", new Integer[] {  1, 1, 1, 1, 1, null } );
		fingerings.put("D#7sus413",  new Integer[] {1, 3, 3, 1, 3, 1} );

		fingerings.put("D#7Msus2", new Integer[] { 1, 3, 3, 1, null, null } );
		fingerings.put("D#7Msus211", new Integer[] {  1, 1, 2, 1, 1, null } );
		fingerings.put("D#7Msus213", new Integer[] {  3, 1, 2, 3, 1, null } );

		fingerings.put("D#7Msus4", new Integer[] { 1, 1, 3, 2, 1, 1 });
		fingerings.put("D#7Msus49", new Integer[] {  1, 1, 2, 1, 1, null } );
		fingerings.put("D#7Msus413",  new Integer[] {null, 3, 3, 2, 3, 1} );
		
		fingerings.put("D#5", new Integer[] { null, null, 3, 1, null, null });
				
		// Eb
		fingerings.put("EbM", new Integer[] {1, 3, 3, null, null, null });
		// The Eb group repeats the D# group key for key, in separate arrays.
		fingerings.put("EbM9", new Integer[] {3, 1, 2, 3, null, null });
		fingerings.put("EbM11", new Integer[] {1, 3, 3, 1, 1, null });
		fingerings.put("EbM13", new Integer[] { 3, 1, 3, 1, null, null });

		fingerings.put("Ebm", new Integer[] {1, 2, 3, null, null, null });
		fingerings.put("Ebm9", new Integer[] {3, 1, 1, 3, null, null });
		fingerings.put("Ebm11", new Integer[] {1, 2, 3, 1, 1, null});
		fingerings.put("Ebm13", new Integer[] {2, 1, 3, 1, null, null });
		
		fingerings.put("Ebaug", new Integer[] {null, 0, 0, 1, null, null });
		
		fingerings.put("Ebdim", new Integer[] {null, 2, 3, 2, 1, null });
		
		fingerings.put("Ebsus2", new Integer[] { 1, 1, 3, 3, 1, null } );
		fingerings.put("Ebsus211",  new Integer[] {1, 1, 3, 1, 1, null } );
		fingerings.put("Ebsus213",  new Integer[] { 1, 1, 3, 1, null, null } );

		fingerings.put("Ebsus4", new Integer[] { null, 1, 3, 3, null, null });
		fingerings.put("Ebsus49", new Integer[] {  1, 1, 3, 1, 1, null } );
		fingerings.put("Ebsus413",  new Integer[] {null, 3, 3, 3, 3, 1} );
		
		fingerings.put("Eb6", new Integer[] {3, 1, 3, 1, null, null });
		fingerings.put("Eb69", new Integer[] {2, 2, 1, 1, 2, null });
		// All-null, like "D#611".
		fingerings.put("Eb611", new Integer[] { null, null, null, null, null, null });
		
		fingerings.put("Ebm6", new Integer[] {2, 1, 3, 1, null, null });
		fingerings.put("Ebm69", new Integer[] {3, 3, 2, 1, 3, null });
		fingerings.put("Ebm611", new Integer[] { 2, 2, 2, 1, 2, 2 });
		
		fingerings.put("Eb7", new Integer[] { 3, 2, 3, 1, null, null });
		fingerings.put("Eb79", new Integer[] {2, 2, 2, 1, 2, null });
		fingerings.put("Eb711", new Integer[] {1, 3, 1, 1, 1, null });
		fingerings.put("Eb713", new Integer[] { 3, 3, 1, 3, 1, null });
		
		fingerings.put("Eb7M", new Integer[] {3, 3, 3, 1, null, null });
		fingerings.put("Eb7M9", new Integer[] {2, 2, 3, 1, 2, null });
		fingerings.put("Eb7M11", new Integer[] { 1, 3, 2, 1, 1, null });
		fingerings.put("Eb7M13", new Integer[] {  3, 3, 2, 3, 1, null});
		
		fingerings.put("Ebm7", new Integer[] { 2, 2, 3, 1, null, null });
		fingerings.put("Ebm79", new Integer[] { 3, 3, 3, 1, 3, null });
		fingerings.put("Ebm711", new Integer[] { 1, 2, 1, 1, 1, null });
		fingerings.put("Ebm713", new Integer[] { 3, 2, 1, 3, 1, null});
		
		fingerings.put("Ebm7M", new Integer[] { 2, 3, 3, 1, null, null });
		fingerings.put("Ebm7M9", new Integer[] { 3, 1, 1, 2, 3, 1 });
		fingerings.put("Ebm7M11", new Integer[] { 1, 2, 2, 1, 1, null });
		fingerings.put("Ebm7M13", new Integer[] {  3, 2, 2, 3, 1, null });
		
		fingerings.put("Ebdim7", new Integer[] {2, 1, 2, 1, null, null });
		
		fingerings.put("Eb7sus2", new Integer[] { 1, 2, 3, 1, null, null } );
		fingerings.put("Eb7sus211", new Integer[] {  1, 1, 1, 1, 1, null } );
		fingerings.put("Eb7sus213", new Integer[] {  3, 1, 1, 3, 1, null } );

		fingerings.put("Eb7sus4", new Integer[] { 1, 1, 3, 1, 3, 1 });
		fingerings.put("Eb7sus49", new Integer[] {  1, 1, 1, 1, 1, null } );
		fingerings.put("Eb7sus413",  new Integer[] {1, 3, 3, 1, 3, 1} );

		fingerings.put("Eb7Msus2", new Integer[] { 1, 3, 3, 1, null, null } );
		fingerings.put("Eb7Msus211", new Integer[] {  1, 1, 2, 1, 1, null } );
		fingerings.put("Eb7Msus213", new Integer[] {  3, 1, 2, 3, 1, null } );

		fingerings.put("Eb7Msus4", new Integer[] { 1, 1, 3, 2, 1, 1 });
		fingerings.put("Eb7Msus49", new Integer[] {  1, 1, 2, 1, 1, null } );
		fingerings.put("Eb7Msus413",  new Integer[] {null, 3, 3, 2, 3, 1} );
		
		fingerings.put("Eb5", new Integer[] { null, null, 3, 1, null, null });
		
		
		// E
		
		fingerings.put("EM", new Integer[] { null, 0, 1, 2, null, null });
		// Many E arrays put 0 in the last slot, which under most other roots holds null.
		fingerings.put("EM9", new Integer[] { 2, 0, 1, 2, null, null });
		fingerings.put("EM11", new Integer[] { 4, 0, 2, 2, 2, 0 });
		fingerings.put("EM13", new Integer[] { 4, 2, 4, 2, 4, 0 });

		fingerings.put("Em", new Integer[] { null, 0, 0, 2, null, null });
		fingerings.put("Em9", new Integer[] { 2, 0, 0, 2, null, null });
		fingerings.put("Em11", new Integer[] { 3, 0, 2, 2, 2, 0 });
		fingerings.put("Em13", new Integer[] {  0, 0, 0, 2, 4, 0 });
			
		fingerings.put("Eaug", new Integer[] { null, 1, 1, 2, null, null });
			
		// The first two slots are null and the last holds 0.
		fingerings.put("Edim", new Integer[] { null, null, 0, 2, 1, 0 });
		
		fingerings.put("Esus2", new Integer[] { null, null, 4, 4, 2, 0 } );
		fingerings.put("Esus211",  new Integer[] { 2, 0, 2, 2, null, null } );
		fingerings.put("Esus213",  new Integer[] { null, null, 4, 4, 4, 0} );
		
		fingerings.put("Esus4", new Integer[] { 0, 0, 2, 2, 2, 0 });
		fingerings.put("Esus49", new Integer[] {  2, 0, 2, 2, null, null } );
		fingerings.put("Esus413",  new Integer[] { 0, 0, 2, 2, 4, 0 } );
		
		fingerings.put("E6", new Integer[] { 4, 2, 4, 2, 4, 0 });
		fingerings.put("E69", new Integer[] { 4, 5, 4, 4, 4, 0 });
		// Fully filled, unlike the all-null 611 arrays of several other roots.
		fingerings.put("E611", new Integer[] { 4, 2, 2, 2, 2, 0});
		
		fingerings.put("Em6", new Integer[] { 0, 0, 0, 2, 4, 0 });
		fingerings.put("Em69", new Integer[] { 3, 0, 0, 4, 4, 0 });
		fingerings.put("Em611", new Integer[] { 3, 2, 2, 2, 2, 0 });
		
		fingerings.put("E7", new Integer[] { 4, 3, 4, 2, null, null });
		fingerings.put("E79", new Integer[] {4, 5, 4, 4, 5, 0 });
		fingerings.put("E711", new Integer[] {4, 3, 4, 2, 0, 0 });
		fingerings.put("E713", new Integer[] { 4, 5, 4, 0, 4, 0 });
		
		fingerings.put("E7M", new Integer[] {4, 4, 4, 2, 2, 0 });
		fingerings.put("E7M9", new Integer[] {4, 4, 4, 4, 2, 0 });
		fingerings.put("E7M11", new Integer[] { 4, 4, 2, 2, 2, 0 });
		fingerings.put("E7M13", new Integer[] {  4, 4, 4, 2, 4, 0});
		
		fingerings.put("Em7", new Integer[] { null, 3, 4, 5, 5, 0 });
		fingerings.put("Em79", new Integer[] { 3, 3, 4, 4, 5, 0 });
		fingerings.put("Em711", new Integer[] { 3, 3, 2, 0, 2, 0 });
		fingerings.put("Em713", new Integer[] { 3, 5, 4, 0, 4, 0});
		
		fingerings.put("Em7M", new Integer[] { 3, 4, 4, 2, null, null });
		// A null can sit in the first slot while the last holds 0.
		fingerings.put("Em7M9", new Integer[] { null, 4, 0, 4, 2, 0 });
		fingerings.put("Em7M11", new Integer[] { 3, 0, 2, 1, 2, 0 });
		fingerings.put("Em7M13", new Integer[] {  null, 4, 4, 5, 4, 0 });
		
		fingerings.put("Edim7", new Integer[] {null, 5, 3, 5, 4, 0 });
		
		fingerings.put("E7sus2", new Integer[] { null, null, 4, 4, 5, 0 } );
		fingerings.put("E7sus211", new Integer[] {  2, 3, 4, 2, 0, 0} );
		fingerings.put("E7sus213", new Integer[] {  0, 3, 4, 4, 4, 0} );

		fingerings.put("E7sus4", new Integer[] { null, 3, 2, 2, 2, 0 });
		fingerings.put("E7sus49", new Integer[] {  2, 3, 4, 2, 0, 0} );
		fingerings.put("E7sus413",  new Integer[] {0, 0, 2, 0, 4, 0} );

		fingerings.put("E7Msus2", new Integer[] { 2, 4, 4, 2, null, null } );
		fingerings.put("E7Msus211", new Integer[] {  null, 4, 2, 4, 2, 0} );
		fingerings.put("E7Msus213", new Integer[] {  2, 4, 4, 2, 4, 0} );

		fingerings.put("E7Msus4", new Integer[] { null, 4, 2, 2, 2, 0 });
		fingerings.put("E7Msus49", new Integer[] {  null, 4, 2, 4, 2, 0} );
		fingerings.put("E7Msus413",  new Integer[] {null, 2, 2, 1, 2, 0} );
		
		// Only the last two slots hold numbers.
		fingerings.put("E5", new Integer[] { null, null, null, null, 2, 0 });
		
		
		// F
		
		fingerings.put("FM", new Integer[] { null, 1, 2, 3, null, null });
		// Every F key is paired with offset 1.
		fingerings.put("FM9", new Integer[] { 3, 1, 2, 3, null, null });
		fingerings.put("FM11", new Integer[] { 1, 1, 3, 3, 0, 1 });
		fingerings.put("FM13", new Integer[] { 5, 3, 5, 3, null, null });

		fingerings.put("Fm", new Integer[] { 1, 1, 1, 3, null, null });
		fingerings.put("Fm9", new Integer[] { 3, 1, 1, 3, null, null });
		fingerings.put("Fm11", new Integer[] { null, 1, 1, 3, 1, 1 });
		fingerings.put("Fm13", new Integer[] {  4, 3, 5, 3, null, null });
			
		fingerings.put("Faug", new Integer[] { 1, 2, 2, 3, null, null });
			
		fingerings.put("Fdim", new Integer[] { 1, 0, 1, 3, null, null });
		
		fingerings.put("Fsus2", new Integer[] { null, 1, 0, 3, null, null } );
		fingerings.put("Fsus211",  new Integer[] { 3, 1, 3, 3, null, null } );
		fingerings.put("Fsus213",  new Integer[] { 3, 3, 5, 3, null, null} );
		
		fingerings.put("Fsus4", new Integer[] { null, 1, 3, 3, null, null });
		fingerings.put("Fsus49", new Integer[] {  3, 1, 3, 3, null, null } );
		// Same values as "Csus413", but its offset is 1 where that key has 8.
		fingerings.put("Fsus413",  new Integer[] { null, 3, 3, 3, 3, 1 } );
		
		fingerings.put("F6", new Integer[] { 5, 3, 5, 3, null, null });
		fingerings.put("F69", new Integer[] { 3, 3, 2, 0, 3, 1 });
		fingerings.put("F611", new Integer[] { 1, 1, 3, 0, 0, 1});
		
		fingerings.put("Fm6", new Integer[] { 4, 3, 5, 3, null, null });
		fingerings.put("Fm69", new Integer[] { 3, 1, 1, 0, 3, 1 });
		fingerings.put("Fm611", new Integer[] { 1, 1, 1, 0, 1, 1 });
		
		fingerings.put("F7", new Integer[] { null, null, 2, 1, 3, 1 });
		fingerings.put("F79", new Integer[] {3, 1, 2, 1, 3, 1 });
		fingerings.put("F711", new Integer[] {1, 1, 3, 1, 0, 1 });
		fingerings.put("F713", new Integer[] { null, 3, 2, 1, 3, 1 });
		
		fingerings.put("F7M", new Integer[] {null, null, 2, 2, 3, 1 });
		fingerings.put("F7M9", new Integer[] {null, 1, 0, 2, 0, 1 });
		fingerings.put("F7M11", new Integer[] { 0, 1, 3, 3, 0, 1 });
		fingerings.put("F7M13", new Integer[] {  null, 3, 2, 2, 3, 1});
		
		fingerings.put("Fm7", new Integer[] { 4, 4, 5, 3, null, null });
		fingerings.put("Fm79", new Integer[] { 3, 1, 1, 1, 3, 1 });
		// All six slots hold 1.
		fingerings.put("Fm711", new Integer[] { 1, 1, 1, 1, 1, 1 });
		fingerings.put("Fm713", new Integer[] { null, 3, 1, 1, 3, 1});
		
		fingerings.put("Fm7M", new Integer[] { 0, 1, 1, 3, null, null });
		fingerings.put("Fm7M9", new Integer[] {  3, 1, 1, 2, 3, 1 });
		fingerings.put("Fm7M11", new Integer[] { 1, 1, 1, 2, 1, 1 });
		fingerings.put("Fm7M13", new Integer[] {  null, 3, 1, 2, 3, 1 });
		
		fingerings.put("Fdim7", new Integer[] {4, 3, 4, 3, null, null });
		
		fingerings.put("F7sus2", new Integer[] { 3, 4, 5, 3, null, null } );
		fingerings.put("F7sus211", new Integer[] {  3, 1, 3, 1, 3, 1} );
		fingerings.put("F7sus213", new Integer[] {  null, 3, 0, 1, 3, 1 } );

		fingerings.put("F7sus4", new Integer[] { 1, 1, 3, 1, 3, 1 });
		fingerings.put("F7sus49", new Integer[] {  3, 1, 3, 1, 3, 1} );
		fingerings.put("F7sus413",  new Integer[] {1, 3, 3, 1, 3, 1} );

		fingerings.put("F7Msus2", new Integer[] { 0, 1, 0, 3, null, null } );
		fingerings.put("F7Msus211", new Integer[] {  3, 1, 3, 2, 1, 1} );
		fingerings.put("F7Msus213", new Integer[] {  0, 3, 0, 3, 3, 1} );

		fingerings.put("F7Msus4", new Integer[] { 1, 1, 3, 2, 3, 1 });
		fingerings.put("F7Msus49", new Integer[] {  3, 1, 3, 2, 1, 1} );
		fingerings.put("F7Msus413",  new Integer[] {null, 3, 3, 2, 3, 1} );
		
		fingerings.put("F5", new Integer[] { null, null, 5, 3, null, null });
		
		
		// F# Gb
		
		fingerings.put("F#M", new Integer[] {2, 2, 3, 4, null, null });
		// The F# group starts with the entry above; the Gb group further down repeats it key for
		// key.
		fingerings.put("F#M9", new Integer[] {4, 2, 3, 4, null, null });
		fingerings.put("F#M11", new Integer[] {null, 0, 3, 4, 4, 2 });
		fingerings.put("F#M13", new Integer[] { 2, 2, 3, 1, 1, 2 });

		fingerings.put("F#m", new Integer[] {null, null, 2, 4, 4, 2 });
		fingerings.put("F#m9", new Integer[] {4, 2, 2, 4, 4, 2 });
		fingerings.put("F#m11", new Integer[] {null, 0, 2, 4, 4, 2});
		fingerings.put("F#m13", new Integer[] {null, 4, 2, 4, 4, 2});
		
		fingerings.put("F#aug", new Integer[] {2, 3, 3, 4, null, null });
		
		fingerings.put("F#dim", new Integer[] {null, null, 2, 4, 3, 2 });
		
		fingerings.put("F#sus2", new Integer[] { null, 1, 3, 3, 1, null } );
		fingerings.put("F#sus211",  new Integer[] {4, 2, 4, 4, null, null } );
		fingerings.put("F#sus213",  new Integer[] {1, 1, 3, 1, null, null } );
		
		fingerings.put("F#sus4", new Integer[] { null, null, 4, 4, 4, 2 });
		fingerings.put("F#sus49", new Integer[] {  4, 2, 4, 4, null, null } );
		fingerings.put("F#sus413",  new Integer[] { null, 4, 4, 4, 4, 2 } );
		
		fingerings.put("F#6", new Integer[] { 2, 2, 3, 1, 1, 2 });
		fingerings.put("F#69", new Integer[] { null, 2, 1, 1, 1, 2 });
		// All-null again.
		fingerings.put("F#611", new Integer[] { null, null, null, null, null, null});
		
		fingerings.put("F#m6", new Integer[] { null, 4, 2, 4, 4, 2 });
		fingerings.put("F#m69", new Integer[] { 4, 4, 2, 4, 4, 2 });
		// Reuses the 2, 2, 2, 1, 2, 2 values, here with offset 1.
		fingerings.put("F#m611", new Integer[] {  2, 2, 2, 1, 2, 2 });
		
		fingerings.put("F#7", new Integer[] { null, null, 3, 2, 4, 2 });
		fingerings.put("F#79", new Integer[] {4, 2, 3, 2, 4, 2 });
		fingerings.put("F#711", new Integer[] { 0, 0, 3, 4, 4, 2 });
		fingerings.put("F#713", new Integer[] { null, 4, 3, 2, 4, 2 });
		
		fingerings.put("F#7M", new Integer[] {null, 2, 3, 3, 4, 2 });
		fingerings.put("F#7M9", new Integer[] {2, 2, 1, 3, 1, 2 });
		fingerings.put("F#7M11", new Integer[] { null, 2, 3, 3, 2, 2 });
		fingerings.put("F#7M13", new Integer[] { null, 4, 3, 3, 4, 2 });
		
		fingerings.put("F#m7", new Integer[] { null, null, 2, 2, 4, 2 });
		fingerings.put("F#m79", new Integer[] {4, 2, 2, 2, 4, 2});
		fingerings.put("F#m711", new Integer[] { 0, 0, 2, 2, 4, 2});
		fingerings.put("F#m713", new Integer[] { 2, 4, 2, 2, 4, 2});
		
		fingerings.put("F#m7M", new Integer[] { null, null, 2, 3, 4, 2 });
		fingerings.put("F#m7M9", new Integer[] {4, 2, 2, 3, 4, 2 });
		fingerings.put("F#m7M11", new Integer[] { null,  0, 2, 3, 4, 2 });
		fingerings.put("F#m7M13", new Integer[] {  null, 4, 2, 3, 4, 2 });
		
		fingerings.put("F#dim7", new Integer[] { null, 4, 2, 4, 3, 2 });
		
		fingerings.put("F#7sus2", new Integer[] { 1, 2, 3, 1, null, null } );
		fingerings.put("F#7sus211", new Integer[] {  4, 2, 4, 2, 4, 2 } );
		fingerings.put("F#7sus213", new Integer[] {  3, 1, 1, 3, 1, null } );

		fingerings.put("F#7sus4", new Integer[] { null, null, 4, 2, 4, 2 });
		fingerings.put("F#7sus49", new Integer[] {  4, 2, 4, 2, 4, 2 } );
		fingerings.put("F#7sus413",  new Integer[] {2, 4, 4, 2, 4, 2} );

		fingerings.put("F#7Msus2", new Integer[] { 1, 3, 3, 1, null, null } );
		fingerings.put("F#7Msus211", new Integer[] {  4, 2, 4, 3, 2, 2} );
		fingerings.put("F#7Msus213", new Integer[] {  3, 1, 2, 3, 1, null} );

		fingerings.put("F#7Msus4", new Integer[] { 2, 2, 4, 3, 4, 2 });
		fingerings.put("F#7Msus49", new Integer[] {  4, 2, 4, 3, 2, 2} );
		fingerings.put("F#7Msus413",  new Integer[] {null, 4, 4, 3, 4, 2} );
		
		fingerings.put("F#5", new Integer[] { null, null, null, null, 4, 2 });
		
		// The Gb group repeats the F# group key for key, in separate arrays.
		fingerings.put("GbM", new Integer[] {2, 2, 3, 4, null, null });
		fingerings.put("GbM9", new Integer[] {4, 2, 3, 4, null, null });
		fingerings.put("GbM11", new Integer[] {null, 0, 3, 4, 4, 2 });
		fingerings.put("GbM13", new Integer[] { 2, 2, 3, 1, 1, 2 });

		fingerings.put("Gbm", new Integer[] {null, null, 2, 4, 4, 2 });
		fingerings.put("Gbm9", new Integer[] {4, 2, 2, 4, 4, 2 });
		fingerings.put("Gbm11", new Integer[] {null, 0, 2, 4, 4, 2});
		fingerings.put("Gbm13", new Integer[] {null, 4, 2, 4, 4, 2});
		
		fingerings.put("Gbaug", new Integer[] {2, 3, 3, 4, null, null });
		
		fingerings.put("Gbdim", new Integer[] {null, null, 2, 4, 3, 2 });
		
		fingerings.put("Gbsus2", new Integer[] { null, 1, 3, 3, 1, null } );
		fingerings.put("Gbsus211",  new Integer[] {4, 2, 4, 4, null, null } );
		fingerings.put("Gbsus213",  new Integer[] {1, 1, 3, 1, null, null } );
		
		fingerings.put("Gbsus4", new Integer[] { null, null, 4, 4, 4, 2 });
		fingerings.put("Gbsus49", new Integer[] {  4, 2, 4, 4, null, null } );
		fingerings.put("Gbsus413",  new Integer[] { null, 4, 4, 4, 4, 2 } );
		
		fingerings.put("Gb6", new Integer[] { 2, 2, 3, 1, 1, 2 });
		fingerings.put("Gb69", new Integer[] { null, 2, 1, 1, 1, 2 });
		// All-null, like "F#611".
		fingerings.put("Gb611", new Integer[] { null, null, null, null, null, null});
		
		fingerings.put("Gbm6", new Integer[] { null, 4, 2, 4, 4, 2 });
		fingerings.put("Gbm69", new Integer[] { 4, 4, 2, 4, 4, 2 });
		fingerings.put("Gbm611", new Integer[] {  2, 2, 2, 1, 2, 2 });
		
		fingerings.put("Gb7", new Integer[] { null, null, 3, 2, 4, 2 });
		fingerings.put("Gb79", new Integer[] {4, 2, 3, 2, 4, 2 });
		fingerings.put("Gb711", new Integer[] { 0, 0, 3, 4, 4, 2 });
		fingerings.put("Gb713", new Integer[] { null, 4, 3, 2, 4, 2 });
		
		fingerings.put("Gb7M", new Integer[] {null, 2, 3, 3, 4, 2 });
		fingerings.put("Gb7M9", new Integer[] {2, 2, 1, 3, 1, 2 });
		fingerings.put("Gb7M11", new Integer[] { null, 2, 3, 3, 2, 2 });
		fingerings.put("Gb7M13", new Integer[] { null, 4, 3, 3, 4, 2 });
		
		fingerings.put("Gbm7", new Integer[] { null, null, 2, 2, 4, 2 });
		fingerings.put("Gbm79", new Integer[] {4, 2, 2, 2, 4, 2});
		fingerings.put("Gbm711", new Integer[] { 0, 0, 2, 2, 4, 2});
		fingerings.put("Gbm713", new Integer[] { 2, 4, 2, 2, 4, 2});
		
		fingerings.put("Gbm7M", new Integer[] { null, null, 2, 3, 4, 2 });
		fingerings.put("Gbm7M9", new Integer[] {4, 2, 2, 3, 4, 2 });
		fingerings.put("Gbm7M11", new Integer[] { null,  0, 2, 3, 4, 2 });
		fingerings.put("Gbm7M13", new Integer[] {  null, 4, 2, 3, 4, 2 });
		
		fingerings.put("Gbdim7", new Integer[] { null, 4, 2, 4, 3, 2 });
		
		fingerings.put("Gb7sus2", new Integer[] { 1, 2, 3, 1, null, null } );
		fingerings.put("Gb7sus211", new Integer[] {  4, 2, 4, 2, 4, 2 } );
		fingerings.put("Gb7sus213", new Integer[] {  3, 1, 1, 3, 1, null } );

		fingerings.put("Gb7sus4", new Integer[] { null, null, 4, 2, 4, 2 });
		fingerings.put("Gb7sus49", new Integer[] {  4, 2, 4, 2, 4, 2 } );
		fingerings.put("Gb7sus413",  new Integer[] {2, 4, 4, 2, 4, 2} );

		fingerings.put("Gb7Msus2", new Integer[] { 1, 3, 3, 1, null, null } );
		fingerings.put("Gb7Msus211", new Integer[] {  4, 2, 4, 3, 2, 2} );
		fingerings.put("Gb7Msus213", new Integer[] {  3, 1, 2, 3, 1, null} );

		fingerings.put("Gb7Msus4", new Integer[] { 2, 2, 4, 3, 4, 2 });
		fingerings.put("Gb7Msus49", new Integer[] {  4, 2, 4, 3, 2, 2} );
		fingerings.put("Gb7Msus413",  new Integer[] {null, 4, 4, 3, 4, 2} );
		
		fingerings.put("Gb5", new Integer[] { null, null, null, null, 4, 2 });
		
		
		// G 
		
		fingerings.put("GM", new Integer[] { 3, 3, 4, 5, 5, 3 });
		// Every G key is paired with offset 1.
		fingerings.put("GM9", new Integer[] { 5, 3, 4, 5, null, null });
		fingerings.put("GM11", new Integer[] { null, null, 4, 0, 3, 3 });
		fingerings.put("GM13", new Integer[] { 0, 3, 4, 0, 2, 3 });

		fingerings.put("Gm", new Integer[] { null, null, 3, 5, 5, 3 });
		fingerings.put("Gm9", new Integer[] { null, null, 2, 0, 1, 3 });
		fingerings.put("Gm11", new Integer[] {  null, null, 3, 0, 3, 3 });
		fingerings.put("Gm13", new Integer[] {3, 5, 3, 5, 5, 3 });
			
		fingerings.put("Gaug", new Integer[] {  null, 4, 4, 5, null, null });
			
		fingerings.put("Gdim", new Integer[] { null, null, 3, 5, 4, 3 });
		
		fingerings.put("Gsus2", new Integer[] { 5, 3, 0, null, null, null } );
		fingerings.put("Gsus211", new Integer[] {  5, 3, 5, 5, 3, 3 } );
		fingerings.put("Gsus213",  new Integer[] { 0, 3, 0, 0, 0, 3} );
		
		fingerings.put("Gsus4", new Integer[] { null, null, 5, 5, 5, 3 });
		fingerings.put("Gsus49", new Integer[] {  5, 3, 5, 5, 3, 3 } );
		fingerings.put("Gsus413",  new Integer[] { null, 5, 5, 5, 5, 3 } );
		
		fingerings.put("G6", new Integer[] { 0, 3, 4, 0, 2, 3 });
		fingerings.put("G69", new Integer[] { 0, 0, 2, 0, 2, 3 });
		// A filled 611 entry, with a null only in the first slot.
		fingerings.put("G611", new Integer[] { null, 5, 4, 0, 3, 3});
		
		fingerings.put("Gm6", new Integer[] { 3, 5, 3, 5, 5, 3 });
		fingerings.put("Gm69", new Integer[] { 0, 3, 2, 0, 1, 3 });
		fingerings.put("Gm611", new Integer[] { 3, 5, 3, 0, 3, 3 });
		
		fingerings.put("G7", new Integer[] { null, 3, 4, 3, 5, 3 });
		fingerings.put("G79", new Integer[] {3, 3, 4, 3, 0, 3 });
		fingerings.put("G711", new Integer[] { 1, 0, 0, 0, 3, 3 });
		fingerings.put("G713", new Integer[] { 3, 5, 4, 3, 5, 3 });
		
		fingerings.put("G7M", new Integer[] { 3, 3, 4, 4, 5, 3 });
		fingerings.put("G7M9", new Integer[] { 2, 3, 2, 4, 2, 3 });
		fingerings.put("G7M11", new Integer[] { 3, 3, 4, 4, 3, 3 });
		fingerings.put("G7M13", new Integer[] {  null, 5, 4, 4, 5, 3 });
		
		fingerings.put("Gm7", new Integer[] { null, 3, 3, 3, 5, 3 });
		fingerings.put("Gm79", new Integer[] { null, 3, 3, 3, 0, 3 });
		fingerings.put("Gm711", new Integer[] { 1, 1, 3, 0, 3, 3 });
		fingerings.put("Gm713", new Integer[] { 3, 5, 3, 3, 5, 3});
		
		fingerings.put("Gm7M", new Integer[] { null, 3, 3, 4, 5, 3 });
		fingerings.put("Gm7M9", new Integer[] {  3, 3, 3, 4, 0, 3 });
		fingerings.put("Gm7M11", new Integer[] { null, 3, 3, 4, 3, 3 });
		fingerings.put("Gm7M13", new Integer[] {  3, 5, 3, 4, 5, 3 });
		
		fingerings.put("Gdim7", new Integer[] {null, 5, 3, 5, 4, 3 });
		
		fingerings.put("G7sus2", new Integer[] { 5, 3, 0, 3, 0, 3 } );
		fingerings.put("G7sus211", new Integer[] {  5, 3, 5, 3, 0, 3 } );
		fingerings.put("G7sus213", new Integer[] {  0, 3, 2, 3, 0, 3 } );

		fingerings.put("G7sus4", new Integer[] { null, null, 5, 3, 5, 3 });
		fingerings.put("G7sus49", new Integer[] {  5, 3, 5, 3, 0, 3 } );
		fingerings.put("G7sus413",  new Integer[] {null, 5, 5, 3, 5, 3} );

		fingerings.put("G7Msus2", new Integer[] { 5, 3, 0, 4, 0, 3 } );
		fingerings.put("G7Msus211", new Integer[] {  null, 3, 5, 4, 0, 3} );
		fingerings.put("G7Msus213", new Integer[] {  2, 3, 0, 2, 0, 3} );

		fingerings.put("G7Msus4", new Integer[] { null, 3, 5, 4, 5, 3 });
		fingerings.put("G7Msus49", new Integer[] {  null, 3, 5, 4, 0, 3} );
		fingerings.put("G7Msus413",  new Integer[] {null, 5, 5, 4, 5, 3} );
		
		// Three numbers, then three nulls.
		fingerings.put("G5", new Integer[] { 3, 3, 0, null, null, null });

		// G# Ab
		
		fingerings.put("G#M", new Integer[] {1, 1, 2, 3, 3, 1 });
		// The G# group starts with the entry above; the Ab group further down repeats it key for
		// key.
		fingerings.put("G#M9", new Integer[] {3, 1, 2, 3, null, null });
		fingerings.put("G#M11", new Integer[] { null, 1, 2, 3, 1, 1 });
		fingerings.put("G#M13", new Integer[] { null, 4, 5, 3, 3, 4 });

		fingerings.put("G#m", new Integer[] {null, 1, 1, 3, null, null });
		fingerings.put("G#m9", new Integer[] {3, 1, 1, 3, 3, 1 });
		fingerings.put("G#m11", new Integer[] {1, 1, 1, 3, 1, 1});
		fingerings.put("G#m13", new Integer[] {null, 4, 4, 3, 2, 4});
		
		fingerings.put("G#aug", new Integer[] {0, 1, 1, null, null, null });
		
		fingerings.put("G#dim", new Integer[] {null, 3, 4, 0, 2, 4 });
		
		fingerings.put("G#sus2", new Integer[] { 1, 1, 3, 3, 1, null } );
		fingerings.put("G#sus211",  new Integer[] {3, 1, 3, 3, null, null } );
		fingerings.put("G#sus213",  new Integer[] {1, 1, 3, 1, null, null } );
		
		fingerings.put("G#sus4", new Integer[] {  1, 1, 3, 3, 1, 1 });
		fingerings.put("G#sus49", new Integer[] {  3, 1, 3, 3, null, null } );
		fingerings.put("G#sus413",  new Integer[] { null, 3, 3, 3, 3, 1} );
		
		fingerings.put("G#6", new Integer[] { null, 4, 5, 3, 3, 4 });
		fingerings.put("G#69", new Integer[] { 4, 4, 3, 3, 3, 4 });
		// All-null again.
		fingerings.put("G#611", new Integer[] { null, null, null, null, null, null});
		
		fingerings.put("G#m6", new Integer[] { null, 4, 4, 3, 2, 4 });
		fingerings.put("G#m69", new Integer[] { 4, 4, 3, 3, 2, 4 });
		fingerings.put("G#m611", new Integer[] { null, 4, 4, 3, 4, 4});
		
		fingerings.put("G#7", new Integer[] { 4, 4, 5, 4, 3, 4 });
		fingerings.put("G#79", new Integer[] { 4, 4, 3, 4, 3, 4 });
		fingerings.put("G#711", new Integer[] { 4, 4, 5, 4, 4, 4});
		fingerings.put("G#713", new Integer[] { 1, 3, 2, 1, 3, 1});
		
		fingerings.put("G#7M", new Integer[] { null, null, 2, 2, 3, 1 });
		fingerings.put("G#7M9", new Integer[] { 3, 4, 3, 5, 3, 4 });
		fingerings.put("G#7M11", new Integer[] { null, 4, 5, 5, 4, 4 });
		fingerings.put("G#7M13", new Integer[] { 3, 4, 5, 3, 3, 4 });
		
		fingerings.put("G#m7", new Integer[] { null, 4, 4, 4, 2, 4 });
		fingerings.put("G#m79", new Integer[] { 3, 1, 1, 1, 3, 1 });
		fingerings.put("G#m711", new Integer[] { null, 4, 4, 4, 4, 4});
		fingerings.put("G#m713", new Integer[] { 1, 3, 1, 1, 3, 1});
		
		fingerings.put("G#m7M", new Integer[] { 1, 1, 1, 2, 3, 1 });
		fingerings.put("G#m7M9", new Integer[] {  3, 1, 1, 2, 3, 1 });
		fingerings.put("G#m7M11", new Integer[] { null, 4, 4, 5, 4, 4 });
		fingerings.put("G#m7M13", new Integer[] {  null, 4, 0, 3, 2, 4 });
		
		fingerings.put("G#dim7", new Integer[] {null, 3, 4, 3, 5, 4 });
		
		fingerings.put("G#7sus2", new Integer[] { 1, 2, 3, 1, null, null } );
		fingerings.put("G#7sus211", new Integer[] {  3, 1, 3, 1, 3, 1 } );
		fingerings.put("G#7sus213", new Integer[] {  3, 1, 1, 3, 1, null } );

		fingerings.put("G#7sus4", new Integer[] { null, null, 3, 1, 3, 1 });
		fingerings.put("G#7sus49", new Integer[] {  3, 1, 3, 1, 3, 1 } );
		fingerings.put("G#7sus413",  new Integer[] { null, 3, 3, 1, 3, 1} );

		fingerings.put("G#7Msus2", new Integer[] { 1, 3, 3, 1, null, null } );
		fingerings.put("G#7Msus211", new Integer[] {  3, 1, 3, 2, 1, 1 } );
		fingerings.put("G#7Msus213", new Integer[] {  3, 1, 2, 3, 1, null } );

		fingerings.put("G#7Msus4", new Integer[] { null, 1, 3, 2, 1, 1 });
		fingerings.put("G#7Msus49", new Integer[] {  3, 1, 3, 2, 1, 1 } );
		fingerings.put("G#7Msus413",  new Integer[] { null, 4, 0, 3, 4, 4} );
		
		// The three numbers sit in the last three slots.
		fingerings.put("G#5", new Integer[] {null, null, null, 3, 3, 1});
		
		// Ab
		
		fingerings.put("AbM", new Integer[] {1, 1, 2, 3, 3, 1 });
		// The Ab group repeats the G# group key for key, in separate arrays.
		fingerings.put("AbM9", new Integer[] {3, 1, 2, 3, null, null });
		fingerings.put("AbM11", new Integer[] { null, 1, 2, 3, 1, 1 });
		fingerings.put("AbM13", new Integer[] { null, 4, 5, 3, 3, 4 });

		fingerings.put("Abm", new Integer[] {null, 1, 1, 3, null, null });
		fingerings.put("Abm9", new Integer[] {3, 1, 1, 3, 3, 1 });
		fingerings.put("Abm11", new Integer[] {1, 1, 1, 3, 1, 1});
		fingerings.put("Abm13", new Integer[] {null, 4, 4, 3, 2, 4});
		
		fingerings.put("Abaug", new Integer[] {0, 1, 1, null, null, null });
		
		fingerings.put("Abdim", new Integer[] {null, 3, 4, 0, 2, 4 });
		
		fingerings.put("Absus2", new Integer[] { 1, 1, 3, 3, 1, null } );
		fingerings.put("Absus211",  new Integer[] {3, 1, 3, 3, null, null } );
		fingerings.put("Absus213",  new Integer[] {1, 1, 3, 1, null, null } );
		
		fingerings.put("Absus4", new Integer[] { 1, 1, 3, 3, 1, 1 });
		fingerings.put("Absus49", new Integer[] {  3, 1, 3, 3, null, null } );
		fingerings.put("Absus413",  new Integer[] { null, 3, 3, 3, 3, 1} );
		
		fingerings.put("Ab6", new Integer[] { null, 4, 5, 3, 3, 4 });
		fingerings.put("Ab69", new Integer[] { 4, 4, 3, 3, 3, 4 });
		// All-null, like "G#611".
		fingerings.put("Ab611", new Integer[] { null, null, null, null, null, null});
		
		fingerings.put("Abm6", new Integer[] { null, 4, 4, 3, 2, 4 });
		fingerings.put("Abm69", new Integer[] { 4, 4, 3, 3, 2, 4 });
		fingerings.put("Abm611", new Integer[] { null, 4, 4, 3, 4, 4});
		
		fingerings.put("Ab7", new Integer[] { 4, 4, 5, 4, 3, 4 });
		fingerings.put("Ab79", new Integer[] { 4, 4, 3, 4, 3, 4 });
		fingerings.put("Ab711", new Integer[] { 4, 4, 5, 4, 4, 4});
		fingerings.put("Ab713", new Integer[] { 1, 3, 2, 1, 3, 1});
		
		fingerings.put("Ab7M", new Integer[] { null, null, 2, 2, 3, 1 });
		fingerings.put("Ab7M9", new Integer[] { 3, 4, 3, 5, 3, 4 });
		fingerings.put("Ab7M11", new Integer[] { null, 4, 5, 5, 4, 4 });
		fingerings.put("Ab7M13", new Integer[] { 3, 4, 5, 3, 3, 4 });
		
		fingerings.put("Abm7", new Integer[] { null, 4, 4, 4, 2, 4 });
		fingerings.put("Abm79", new Integer[] { 3, 1, 1, 1, 3, 1 });
		fingerings.put("Abm711", new Integer[] { null, 4, 4, 4, 4, 4});
		fingerings.put("Abm713", new Integer[] { 1, 3, 1, 1, 3, 1});
		
		fingerings.put("Abm7M", new Integer[] { 1, 1, 1, 2, 3, 1 });
		fingerings.put("Abm7M9", new Integer[] {  3, 1, 1, 2, 3, 1 });
		fingerings.put("Abm7M11", new Integer[] { null, 4, 4, 5, 4, 4 });
		fingerings.put("Abm7M13", new Integer[] {  null, 4, 0, 3, 2, 4 });
		
		fingerings.put("Abdim7", new Integer[] {null, 3, 4, 3, 5, 4 });
		
		fingerings.put("Ab7sus2", new Integer[] { 1, 2, 3, 1, null, null } );
		fingerings.put("Ab7sus211", new Integer[] {  3, 1, 3, 1, 3, 1 } );
		fingerings.put("Ab7sus213", new Integer[] {  3, 1, 1, 3, 1, null } );

		fingerings.put("Ab7sus4", new Integer[] { null, null, 3, 1, 3, 1 });
		fingerings.put("Ab7sus49", new Integer[] {  3, 1, 3, 1, 3, 1 } );
		fingerings.put("Ab7sus413",  new Integer[] { null, 3, 3, 1, 3, 1} );

		fingerings.put("Ab7Msus2", new Integer[] { 1, 3, 3, 1, null, null } );
		fingerings.put("Ab7Msus211", new Integer[] {  3, 1, 3, 2, 1, 1 } );
		fingerings.put("Ab7Msus213", new Integer[] {  3, 1, 2, 3, 1, null } );

		fingerings.put("Ab7Msus4", new Integer[] { null, 1, 3, 2, 1, 1 });
		fingerings.put("Ab7Msus49", new Integer[] {  3, 1, 3, 2, 1, 1 } );
		fingerings.put("Ab7Msus413",  new Integer[] { null, 4, 0, 3, 4, 4} );
		
		fingerings.put("Ab5", new Integer[] {null, null, null, 3, 3, 1});
				
		// A
		fingerings.put("AM", new Integer[] { null, 2, 2, 2, 0, null });
		// Most A arrays end with a null after a 0 in the fifth slot.
		fingerings.put("AM9", new Integer[] { null, 2, 4, 2, 0, null });
		fingerings.put("AM11", new Integer[] { 0, 2, 2, 0, 0, null });
		fingerings.put("AM13", new Integer[] { 0, 2, 2, 4, 0, null });

		fingerings.put("Am", new Integer[] { 0, 1, 2, 2, 0, null });
		fingerings.put("Am9", new Integer[] { 3, 1, 1, 3, null, null });
		fingerings.put("Am11", new Integer[] { 0, 1, 2, 0, 0, null });
		fingerings.put("Am13", new Integer[] {  2, 1, 2, 2, 0, null });
			
		fingerings.put("Aaug", new Integer[] { 1, 2, 2, null, null, null });
			
		fingerings.put("Adim", new Integer[] { null, 1, 2, 1, 0, null });
		
		fingerings.put("Asus2", new Integer[] { null, 0, 2, 2, 0, null } );
		fingerings.put("Asus211",  new Integer[] { 0, 3, 4, 0, 0, null } );
		fingerings.put("Asus213",  new Integer[] { 2, 0, 2, 2, 0, null} );
		
		fingerings.put("Asus4", new Integer[] { 0, 3, 2, 0, 0, null });
		fingerings.put("Asus49", new Integer[] {  0, 3, 4, 0, 0, null } );
		fingerings.put("Asus413",  new Integer[] { 2, 3, 2, 2, 0, null } );
		
		fingerings.put("A6", new Integer[] { 0, 2, 2, 4, 0, null });
		fingerings.put("A69", new Integer[] { null, 5, 4, 4, 4, 5 });
		fingerings.put("A611", new Integer[] { 3, 1, 3, 0, 0, null});
		
		fingerings.put("Am6", new Integer[] { 2, 1, 2, 2, 0, null });
		fingerings.put("Am69", new Integer[] { null, 5, 4, 4, 3, 5 });
		fingerings.put("Am611", new Integer[] { null,  5, 5, 4, 5, 5});
		
		fingerings.put("A7", new Integer[] { 0, 2, 0, 2, 0, null });
		fingerings.put("A79", new Integer[] { 3, 2, 4, 2, 0, null });
		fingerings.put("A711", new Integer[] { 0, 2, 0, 0, 0, null});
		fingerings.put("A713", new Integer[] { 2, 2, 0, 2, 0, null});
		
		fingerings.put("A7M", new Integer[] { null, 2, 1, 2, 0, null });
		fingerings.put("A7M9", new Integer[] { 4, 2, 4, 2, 0, null });
		fingerings.put("A7M11", new Integer[] { 0, 2, 1, 0, 0, null });
		fingerings.put("A7M13", new Integer[] { 2, 2, 1, 2, 0, null});
		
		fingerings.put("Am7", new Integer[] { 3, 1, 2, 2, 0, null });
		fingerings.put("Am79", new Integer[] { 3, 1, 1, 1, 0, null });
		// All six slots hold 5.
		fingerings.put("Am711", new Integer[] { 5, 5, 5, 5, 5, 5});
		fingerings.put("Am713", new Integer[] { 3, 5, 5, 4, 0, null});
		
		fingerings.put("Am7M", new Integer[] { null, 1, 1, 2, 0, null });
		fingerings.put("Am7M9", new Integer[] { 3, 1, 1, 2, 0, null });
		fingerings.put("Am7M11", new Integer[] { 4, 5, 5, 0, 0, null });
		fingerings.put("Am7M13", new Integer[] { 2, 1, 1, 2, 0, null});
		
		fingerings.put("Adim7", new Integer[] { null, 4, 5, 4, 0, null });
		
		fingerings.put("A7sus2", new Integer[] { 3, 0, 0, 2, 0, null } );
		fingerings.put("A7sus211", new Integer[] {  0, 0, 0, 0, 0, null } );
		fingerings.put("A7sus213", new Integer[] {  3, 5, 4, 4, 0, null} );

		fingerings.put("A7sus4", new Integer[] { null, 5, 0, 0, 0, null });
		fingerings.put("A7sus49", new Integer[] {  0, 0, 0, 0, 0, null } );
		fingerings.put("A7sus413",  new Integer[] {0, 3, 0, 4, 0, null} );

		fingerings.put("A7Msus2", new Integer[] { 0, 0, 1, 2, 0, null } );
		fingerings.put("A7Msus211", new Integer[] {  4, 5, 4, 0, 0, null } );
		fingerings.put("A7Msus213", new Integer[] {  4, 5, 4, 4, 0, null} );

		fingerings.put("A7Msus4", new Integer[] { 0, 3, 1, 0, 0, null });
		fingerings.put("A7Msus49", new Integer[] {  4, 5, 4, 0, 0, null } );
		fingerings.put("A7Msus413",  new Integer[] { 2, 3, 1, 2, 0, null} );
		
		// Two numbers in the fourth and fifth slots.
		fingerings.put("A5", new Integer[] { null,  null, null, 2, 0, null } );

		// A# Bb
		fingerings.put("A#M", new Integer[] { 1, 3, 3, 3, 1, null });
		// The A# group starts with the entry above; the Bb group further down repeats it key for
		// key.
		fingerings.put("A#M9", new Integer[] { 1, 1, 3, 0, 1, null });
		fingerings.put("A#M11", new Integer[] { 1, 3, 3, 1, 1, null });
		fingerings.put("A#M13", new Integer[] { 3, 3, 0, 3, 1, null });

		fingerings.put("A#m", new Integer[] { 1, 2, 3, 3, 1, null });
		fingerings.put("A#m9", new Integer[] { 3, 1, 1, 3, 3, 1 });
		fingerings.put("A#m11", new Integer[] { 1, 2, 3, 1, 1, null });
		fingerings.put("A#m13", new Integer[] {  null, 2, 0, 3, 1, null });
			
		fingerings.put("A#aug", new Integer[] { 2, 3, 3, 0, 1, null });
			
		fingerings.put("A#dim", new Integer[] { 0, 2, 3, 2, 1, null });
		
		fingerings.put("A#sus2", new Integer[] { 1, 1, 3, 3, 1, null } );
		fingerings.put("A#sus211", new Integer[] {  1, 1, 3, 1, 1, null } );
		fingerings.put("A#sus213", new Integer[] {  3, 1, 3, 3, 1, null } );

		fingerings.put("A#sus4", new Integer[] { null, 1, 3, 3, null, null });
		fingerings.put("A#sus49", new Integer[] {  1, 1, 3, 1, 1, null } );
		fingerings.put("A#sus413",  new Integer[] { null, 3, 3, 3, 3, 1} );
		
		fingerings.put("A#6", new Integer[] { 3, 3, 0, 3, 1, null });
		fingerings.put("A#69", new Integer[] { 1, 1, 0, 0, 1, null });
		// A filled 611 entry, unlike several other roots.
		fingerings.put("A#611", new Integer[] { 1, 3, 0, 1, 1,  null});
		
		fingerings.put("A#m6", new Integer[] { null, 2, 0, 3, 1, null });
		fingerings.put("A#m69", new Integer[] { 3, 3, 2, 2, 1, 3 });
		fingerings.put("A#m611", new Integer[] { 1, 2, 0, 1, 1, null });
		
		fingerings.put("A#7", new Integer[] { null, 3, 1, 3, 1, null });
		fingerings.put("A#79", new Integer[] { 1, 1, 1, 0, 1, null });
		// Same values as "C#711", "D711" and "D#711"; its offset is 1.
		fingerings.put("A#711", new Integer[] { 1, 3, 1, 1, 1, null});
		fingerings.put("A#713", new Integer[] { 3, 3, 1, 3, 1, null});
		
		fingerings.put("A#7M", new Integer[] { null, 3, 2, 3, 1, null });
		fingerings.put("A#7M9", new Integer[] { 1, 1, 2, 0, 1, null });
		fingerings.put("A#7M11", new Integer[] { 1, 3, 2, 1, 1, null });
		fingerings.put("A#7M13", new Integer[] { 3, 3, 2, 3, 1, null});
		
		fingerings.put("A#m7", new Integer[] { null, 2, 1, 3, 1, null });
		fingerings.put("A#m79", new Integer[] { 3, 1, 1, 1, 3, 1 });
		fingerings.put("A#m711", new Integer[] { 1, 2, 1, 1, 1, null});
		fingerings.put("A#m713", new Integer[] { 3, 2, 1, 3, 1, null});
		
		fingerings.put("A#m7M", new Integer[] { 1, 2, 2, 3, 1, null });
		fingerings.put("A#m7M9", new Integer[] {  3, 1, 1, 2, 3, 1 });
		fingerings.put("A#m7M11", new Integer[] { 1, 2, 2, 1, 1, null });
		fingerings.put("A#m7M13", new Integer[] { 3, 2, 2, 3, 1, null });
		
		fingerings.put("A#dim7", new Integer[] { 0, 2, 0, 2, 1, null });
		
		fingerings.put("A#7sus2", new Integer[] { 1, 1, 1, 3, 1, null } );
		fingerings.put("A#7sus211", new Integer[] {  1, 1, 1, 1, 1, null } );
		fingerings.put("A#7sus213", new Integer[] {  3, 1, 1, 3, 1, null } );

		fingerings.put("A#7sus4", new Integer[] { 1, 1, 3, 1, 1, 1 });
		fingerings.put("A#7sus49", new Integer[] {  1, 1, 1, 1, 1, null } );
		fingerings.put("A#7sus413",  new Integer[] { null, 3, 3, 1, 3, 1 } );

		fingerings.put("A#7Msus2", new Integer[] { null, 1, 2, 3, 1, null } );
		fingerings.put("A#7Msus211", new Integer[] {  1, 1, 2, 1, 1, null } );
		fingerings.put("A#7Msus213", new Integer[] {  3, 1, 2, 3, 1, null } );

		fingerings.put("A#7Msus4", new Integer[] { 1, 1, 3, 2, 1, 1 });
		fingerings.put("A#7Msus49", new Integer[] {  1, 1, 2, 1, 1, null } );
		fingerings.put("A#7Msus413",  new Integer[] { null, 3, 3, 2, 3, 1} );
		
		fingerings.put("A#5", new Integer[] { null,  null, null, 3, 1, null } );
		
		
		// Bb
		fingerings.put("BbM", new Integer[] { 1, 3, 3, 3, 1, null });
		// The Bb group repeats the A# group key for key, in separate arrays.
		fingerings.put("BbM9", new Integer[] { 1, 1, 3, 0, 1, null });
		fingerings.put("BbM11", new Integer[] { 1, 3, 3, 1, 1, null });
		fingerings.put("BbM13", new Integer[] { 3, 3, 0, 3, 1, null });

		fingerings.put("Bbm", new Integer[] { 1, 2, 3, 3, 1, null });
		fingerings.put("Bbm9", new Integer[] { 3, 1, 1, 3, 3, 1 });
		fingerings.put("Bbm11", new Integer[] { 1, 2, 3, 1, 1, null });
		fingerings.put("Bbm13", new Integer[] {  null, 2, 0, 3, 1, null });
			
		fingerings.put("Bbaug", new Integer[] { 2, 3, 3, 0, 1, null });
			
		fingerings.put("Bbdim", new Integer[] { 0, 2, 3, 2, 1, null });
		
		fingerings.put("Bbsus2", new Integer[] { 1, 1, 3, 3, 1, null } );
		fingerings.put("Bbsus211", new Integer[] {  1, 1, 3, 1, 1, null } );
		fingerings.put("Bbsus213", new Integer[] {  3, 1, 3, 3, 1, null } );

		fingerings.put("Bbsus4", new Integer[] { null, 1, 3, 3, null, null });
		fingerings.put("Bbsus49", new Integer[] {  1, 1, 3, 1, 1, null } );
		fingerings.put("Bbsus413",  new Integer[] { null, 3, 3, 3, 3, 1} );
		
		fingerings.put("Bb6", new Integer[] { 3, 3, 0, 3, 1, null });
		fingerings.put("Bb69", new Integer[] { 1, 1, 0, 0, 1, null });
		fingerings.put("Bb611", new Integer[] { 1, 3, 0, 1, 1,  null});
		
		fingerings.put("Bbm6", new Integer[] { null, 2, 0, 3, 1, null });
		fingerings.put("Bbm69", new Integer[] { 3, 3, 2, 2, 1, 3 });
		fingerings.put("Bbm611", new Integer[] { 1, 2, 0, 1, 1, null });
		
		fingerings.put("Bb7", new Integer[] { null, 3, 1, 3, 1, null });
		fingerings.put("Bb79", new Integer[] { 1, 1, 1, 0, 1, null });
		fingerings.put("Bb711", new Integer[] { 1, 3, 1, 1, 1, null});
		fingerings.put("Bb713", new Integer[] { 3, 3, 1, 3, 1, null});
		
		fingerings.put("Bb7M", new Integer[] { null, 3, 2, 3, 1, null });
		fingerings.put("Bb7M9", new Integer[] { 1, 1, 2, 0, 1, null });
		fingerings.put("Bb7M11", new Integer[] { 1, 3, 2, 1, 1, null });
		fingerings.put("Bb7M13", new Integer[] { 3, 3, 2, 3, 1, null});
		
		fingerings.put("Bbm7", new Integer[] { null, 2, 1, 3, 1, null });
		fingerings.put("Bbm79", new Integer[] { 3, 1, 1, 1, 3, 1 });
		fingerings.put("Bbm711", new Integer[] { 1, 2, 1, 1, 1, null});
		fingerings.put("Bbm713", new Integer[] { 3, 2, 1, 3, 1, null});
		
		fingerings.put("Bbm7M", new Integer[] { 1, 2, 2, 3, 1, null });
		fingerings.put("Bbm7M9", new Integer[] {  3, 1, 1, 2, 3, 1 });
		fingerings.put("Bbm7M11", new Integer[] { 1, 2, 2, 1, 1, null });
		fingerings.put("Bbm7M13", new Integer[] { 3, 2, 2, 3, 1, null });
		
		fingerings.put("Bbdim7", new Integer[] { 0, 2, 0, 2, 1, null });
		
		fingerings.put("Bb7sus2", new Integer[] { 1, 1, 1, 3, 1, null } );
		fingerings.put("Bb7sus211", new Integer[] {  1, 1, 1, 1, 1, null } );
		fingerings.put("Bb7sus213", new Integer[] {  3, 1, 1, 3, 1, null } );

		fingerings.put("Bb7sus4", new Integer[] { 1, 1, 3, 1, 1, 1 });
		fingerings.put("Bb7sus49", new Integer[] {  1, 1, 1, 1, 1, null } );
		fingerings.put("Bb7sus413",  new Integer[] { null, 3, 3, 1, 3, 1 } );

		fingerings.put("Bb7Msus2", new Integer[] { null, 1, 2, 3, 1, null } );
		fingerings.put("Bb7Msus211", new Integer[] {  1, 1, 2, 1, 1, null } );
		fingerings.put("Bb7Msus213", new Integer[] {  3, 1, 2, 3, 1, null } );

		fingerings.put("Bb7Msus4", new Integer[] { 1, 1, 3, 2, 1, 1 });
		fingerings.put("Bb7Msus49", new Integer[] {  1, 1, 2, 1, 1, null } );
		fingerings.put("Bb7Msus413",  new Integer[] { null, 3, 3, 2, 3, 1} );
		
		fingerings.put("Bb5", new Integer[] { null,  null, null, 3, 1, null } );
		
		
		// B
		
		fingerings.put("BM", new Integer[] { 2, 4, 4, 4, 2, null });
		// The B group; most B arrays end with null.
		fingerings.put("BM9", new Integer[] { 3, 1, 2, 3, null, null });
		fingerings.put("BM11", new Integer[] { 2, 4, 4, 2, 2, null });
		fingerings.put("BM13", new Integer[] { 4, 4, 4, 4, 2, null });
		
		fingerings.put("Bm",  new Integer[] { 2, 3, 4, 4, 2, null });
		fingerings.put("Bm9", new Integer[] { 2, 2, 4, 0, 2, null });
		fingerings.put("Bm11", new Integer[] { 2, 3, 4, 2, 2, null });
		fingerings.put("Bm13", new Integer[] { 2, 0, 1, 0, 2, null });
		
		fingerings.put("Baug", new Integer[] { null, 0, 0, 1, 2, null });
		
		fingerings.put("Bdim", new Integer[] { null, 3, 4, 3, 2, null });
		
		fingerings.put("Bsus2", new Integer[] { 2, 2, 4, 4, 2, null } );
		fingerings.put("Bsus211", new Integer[] {  0, 2, 4, 4, 2, null } );
		fingerings.put("Bsus213", new Integer[] {  4, 2, 4, 4, 2,  null} );

		fingerings.put("Bsus4", new Integer[] { null, 1, 3, 3, null, null });
		fingerings.put("Bsus49", new Integer[] {  0, 2, 4, 4, 2, null } );
		fingerings.put("Bsus413",  new Integer[] { 2, 0, 1, 2, 2, null } );
		
		fingerings.put("B6", new Integer[] { 4, 4, 4, 4, 2, null });
		fingerings.put("B69", new Integer[] { 2, 2, 1, 1, 2, null });
		// All-null again.
		fingerings.put("B611", new Integer[] { null, null, null, null, null, null});
		
		fingerings.put("Bm6", new Integer[] { 2, 0,  1, 0, 2, null });
		fingerings.put("Bm69", new Integer[] { 2, 2, 1, 0, 2, null });
		// Reuses the 2, 2, 2, 1, 2, 2 values with offset 6.
		fingerings.put("Bm611", new Integer[] { 2, 2, 2, 1, 2, 2 });
		
		fingerings.put("B7", new Integer[] { 2, 0,  2, 1, 2, null });
		fingerings.put("B79", new Integer[] {2, 2, 2, 1, 2, null });
		fingerings.put("B711", new Integer[] { 2, 4, 2, 2, 2, null});
		fingerings.put("B713", new Integer[] {  4, 4, 2, 4, 2, null});
		
		fingerings.put("B7M", new Integer[] { 2, 4, 3, 4, 2, null });
		fingerings.put("B7M9", new Integer[] { 2, 2, 3, 1, 2, null });
		fingerings.put("B7M11", new Integer[] { 2, 4, 3, 2, 2, null });
		fingerings.put("B7M13", new Integer[] { 4, 4, 3, 4, 2, null});
		
		fingerings.put("Bm7", new Integer[] { null, 3, 2, 4, 2, null });
		fingerings.put("Bm79", new Integer[] { 2, 2, 2, 0, 2, null });
		fingerings.put("Bm711", new Integer[] { 0, 3, 2, 4, 2, null});
		fingerings.put("Bm713", new Integer[] { 4, 3, 2, 4, 2, null });
		
		fingerings.put("Bm7M", new Integer[] { 2, 0, 3, 0, 2, null });
		fingerings.put("Bm7M9", new Integer[] { 2, 2, 3, 0, 2, null });
		fingerings.put("Bm7M11", new Integer[] { 0, 3, 3, 4, 2, null });
		fingerings.put("Bm7M13", new Integer[] { 4, 3, 3, 4, 2, null });
		
		fingerings.put("Bdim7", new Integer[] { 1, 3, 1, 0, 2, null });
		
		fingerings.put("B7sus2", new Integer[] { 2, 2, 2, 4, 2, null } );
		fingerings.put("B7sus211", new Integer[] {  0, 2, 2, 4, 2, null } );
		fingerings.put("B7sus213", new Integer[] {  4, 2, 2, 4, 2, null } );

		fingerings.put("B7sus4", new Integer[] { 0, 0, 2, 4, 2, null });
		fingerings.put("B7sus49", new Integer[] {  0, 2, 2, 4, 2, null } );
		fingerings.put("B7sus413",  new Integer[] {null, 3, 3, 1, 3, 1 } );

		fingerings.put("B7Msus2", new Integer[] { 2, 2, 3, 4, 2, null } );
		fingerings.put("B7Msus211", new Integer[] {  0, 2, 3, 4, 2, null } );
		fingerings.put("B7Msus213", new Integer[] {  4, 2, 3, 4, 2, null } );

		fingerings.put("B7Msus4", new Integer[] { 0, 0, 3, 4, 2, null });
		fingerings.put("B7Msus49", new Integer[] {  0, 2, 3, 4, 2, null } );
		fingerings.put("B7Msus413",  new Integer[] { null, 3, 3, 2, 3, 1} );
		
		// Last put of the method.
		fingerings.put("B5", new Integer[] { null,  null, null, 4, 2, null } );
		
		
	}
	
	
	/**
	 * Puts one Integer per fingerings key, in the same root and quality order. Most values are 1;
	 * other values recur within particular roots, such as 4 and 9 under C# and Db, 6 and 11 under
	 * D# and Eb, and 4 under G# and Ab. Each int literal is autoboxed through Integer.valueOf,
	 * which reuses cached objects for small values, so equal numbers share an object; this only
	 * affects code comparing them with ==.
	 */
	static void populateFingeringOffsets(){
		
		// The C group is 1 throughout except the three keys given 8 below.
		fingeringOffsets.put("CM", 1);
		fingeringOffsets.put("CM9", 1);
		fingeringOffsets.put("CM11", 1);
		fingeringOffsets.put("CM13", 1);
		
		fingeringOffsets.put("Cm", 1);
		fingeringOffsets.put("Cm9", 1);
		fingeringOffsets.put("Cm11", 1);
		fingeringOffsets.put("Cm13", 1);
		
		fingeringOffsets.put("Caug", 1);

		fingeringOffsets.put("Cdim", 1);
		
		fingeringOffsets.put("Csus2", 1);
		fingeringOffsets.put("Csus211", 1);
		fingeringOffsets.put("Csus213", 1);
		fingeringOffsets.put("Csus4", 1);
		fingeringOffsets.put("Csus49", 1);
		// 8, paired with the array whose last slot holds a number.
		fingeringOffsets.put("Csus413", 8);
		
		fingeringOffsets.put("C6", 1);
		fingeringOffsets.put("C69", 1);
		fingeringOffsets.put("C611", 1);
		fingeringOffsets.put("Cm6", 1);
		fingeringOffsets.put("Cm69", 1);
		fingeringOffsets.put("Cm611", 1);
		fingeringOffsets.put("C7", 1);
		fingeringOffsets.put("C79", 1);
		fingeringOffsets.put("C711", 1);
		fingeringOffsets.put("C713", 1);
		fingeringOffsets.put("C7M", 1);
		fingeringOffsets.put("C7M9", 1);
		fingeringOffsets.put("C7M11", 1);
		fingeringOffsets.put("C7M13", 1);
		fingeringOffsets.put("Cm7", 1);
		fingeringOffsets.put("Cm79", 1);
		fingeringOffsets.put("Cm711", 1);
		fingeringOffsets.put("Cm713", 1);
		fingeringOffsets.put("Cm7M", 1);
		fingeringOffsets.put("Cm7M9", 1);
		fingeringOffsets.put("Cm7M11", 1);
		fingeringOffsets.put("Cm7M13", 1);
		
		fingeringOffsets.put("Cdim7", 1);
		
		fingeringOffsets.put("C7sus2", 1);
		fingeringOffsets.put("C7sus211", 1);
		fingeringOffsets.put("C7sus213", 1);
		
		// 8 again, like "Csus413" and "C7sus413".
		fingeringOffsets.put("C7sus4", 8);
		fingeringOffsets.put("C7sus49", 1);
		fingeringOffsets.put("C7sus413", 8);

		fingeringOffsets.put("C7Msus2", 1);
		fingeringOffsets.put("C7Msus211", 1);
		fingeringOffsets.put("C7Msus213", 1);
		
		fingeringOffsets.put("C7Msus4", 1);
		fingeringOffsets.put("C7Msus49", 1);
		fingeringOffsets.put("C7Msus413", 1);
		
		fingeringOffsets.put("C5", 1);
		
		// C#, Db
		
		fingeringOffsets.put("C#M", 4);
		// 9, while "C#M" has 4: keys sharing a root and quality can have different offsets.
		fingeringOffsets.put("C#M9", 9);
		fingeringOffsets.put("C#M11", 4);
		fingeringOffsets.put("C#M13", 4);
		
		fingeringOffsets.put("C#m", 4);
		fingeringOffsets.put("C#m9", 9);
		fingeringOffsets.put("C#m11", 4);
		fingeringOffsets.put("C#m13", 1);
		
		fingeringOffsets.put("C#aug", 1);
		fingeringOffsets.put("C#dim", 1);
		
		fingeringOffsets.put("C#sus2", 4);
		fingeringOffsets.put("C#sus211", 4);
		fingeringOffsets.put("C#sus213", 4);
		
		fingeringOffsets.put("C#sus4", 9);
		fingeringOffsets.put("C#sus49", 4);
		fingeringOffsets.put("C#sus413", 9);
		
		fingeringOffsets.put("C#6", 4);
		fingeringOffsets.put("C#69", 1);
		// 1, stored even though the matching fingerings array is all null.
		fingeringOffsets.put("C#611", 1);
		fingeringOffsets.put("C#m6", 1);
		fingeringOffsets.put("C#m69", 1);
		// 8, while the same array under "Dm611" has 9.
		fingeringOffsets.put("C#m611", 8);
		
		fingeringOffsets.put("C#7", 4);
		fingeringOffsets.put("C#79", 1);
		fingeringOffsets.put("C#711", 4);
		fingeringOffsets.put("C#713", 1);
		fingeringOffsets.put("C#7M", 4);
		fingeringOffsets.put("C#7M9", 1);
		fingeringOffsets.put("C#7M11", 4);
		fingeringOffsets.put("C#7M13", 4);
		fingeringOffsets.put("C#m7", 1);
		fingeringOffsets.put("C#m79", 1);
		fingeringOffsets.put("C#m711", 1);
		fingeringOffsets.put("C#m713", 1);
		fingeringOffsets.put("C#m7M", 4);
		fingeringOffsets.put("C#m7M9", 9);
		fingeringOffsets.put("C#m7M11", 1);
		fingeringOffsets.put("C#m7M13", 4);
		
		fingeringOffsets.put("C#dim7", 1);
		
		fingeringOffsets.put("C#7sus2", 4);
		fingeringOffsets.put("C#7sus211", 1);
		fingeringOffsets.put("C#7sus213", 4);
		
		fingeringOffsets.put("C#7sus4", 9);
		fingeringOffsets.put("C#7sus49", 1);
		fingeringOffsets.put("C#7sus413", 1);

		fingeringOffsets.put("C#7Msus2", 4);
		fingeringOffsets.put("C#7Msus211", 1);
		fingeringOffsets.put("C#7Msus213", 4);
		
		fingeringOffsets.put("C#7Msus4", 9);
		fingeringOffsets.put("C#7Msus49", 1);
		fingeringOffsets.put("C#7Msus413", 9);
		
		fingeringOffsets.put("C#5", 1);

		// Db
		
		fingeringOffsets.put("DbM", 4);
		// The Db group repeats the C# offsets key for key.
		fingeringOffsets.put("DbM9", 9);
		fingeringOffsets.put("DbM11", 4);
		fingeringOffsets.put("DbM13", 4);
		
		fingeringOffsets.put("Dbm", 4);
		fingeringOffsets.put("Dbm9", 9);
		fingeringOffsets.put("Dbm11", 4);
		fingeringOffsets.put("Dbm13", 1);
		
		fingeringOffsets.put("Dbaug", 1);
		
		fingeringOffsets.put("Dbdim", 1);
		
		fingeringOffsets.put("Dbsus2", 4);
		fingeringOffsets.put("Dbsus211", 4);
		fingeringOffsets.put("Dbsus213", 4);
		
		fingeringOffsets.put("Dbsus4", 9);
		fingeringOffsets.put("Dbsus49", 4);
		fingeringOffsets.put("Dbsus413", 9);
		
		fingeringOffsets.put("Db6", 4);
		fingeringOffsets.put("Db69", 1);
		fingeringOffsets.put("Db611", 1);
		fingeringOffsets.put("Dbm6", 1);
		fingeringOffsets.put("Dbm69", 1);
		fingeringOffsets.put("Dbm611", 8);
		
		fingeringOffsets.put("Db7", 4);
		fingeringOffsets.put("Db79", 1);
		fingeringOffsets.put("Db711", 4);
		fingeringOffsets.put("Db713", 1);
		fingeringOffsets.put("Db7M", 4);
		fingeringOffsets.put("Db7M9", 1);
		fingeringOffsets.put("Db7M11", 4);
		fingeringOffsets.put("Db7M13", 4);
		fingeringOffsets.put("Dbm7", 1);
		fingeringOffsets.put("Dbm79", 1);
		fingeringOffsets.put("Dbm711", 1);
		fingeringOffsets.put("Dbm713", 1);
		fingeringOffsets.put("Dbm7M", 4);
		fingeringOffsets.put("Dbm7M9", 9);
		fingeringOffsets.put("Dbm7M11", 1);
		fingeringOffsets.put("Dbm7M13", 4);
		
		fingeringOffsets.put("Dbdim7", 1);
		
		fingeringOffsets.put("Db7sus2", 4);
		fingeringOffsets.put("Db7sus211", 1);
		fingeringOffsets.put("Db7sus213", 4);
		
		fingeringOffsets.put("Db7sus4", 9);
		fingeringOffsets.put("Db7sus49", 1);
		fingeringOffsets.put("Db7sus413", 1);

		fingeringOffsets.put("Db7Msus2", 4);
		fingeringOffsets.put("Db7Msus211", 1);
		fingeringOffsets.put("Db7Msus213", 4);
		
		fingeringOffsets.put("Db7Msus4", 9);
		fingeringOffsets.put("Db7Msus49", 1);
		fingeringOffsets.put("Db7Msus413", 9);
		
		fingeringOffsets.put("Db5", 1);

		// chords starting with D
		
		fingeringOffsets.put("DM", 1);
		// 10, as do "Dm9" and "Dm7M9".
		fingeringOffsets.put("DM9", 10);
		fingeringOffsets.put("DM11", 5);
		fingeringOffsets.put("DM13", 1);
		
		fingeringOffsets.put("Dm", 1);
		fingeringOffsets.put("Dm9", 10);
		fingeringOffsets.put("Dm11", 5);
		fingeringOffsets.put("Dm13", 1);
		
		fingeringOffsets.put("Daug", 1);
			
		fingeringOffsets.put("Ddim", 1);
		
		fingeringOffsets.put("Dsus2", 1);
		fingeringOffsets.put("Dsus211", 1);
		fingeringOffsets.put("Dsus213", 1);
		
		fingeringOffsets.put("Dsus4", 1);
		fingeringOffsets.put("Dsus49", 1);
		fingeringOffsets.put("Dsus413", 1);
		
		fingeringOffsets.put("D6", 1);
		fingeringOffsets.put("D69", 1);
		fingeringOffsets.put("D611", 1);
		
		fingeringOffsets.put("Dm6", 1);
		fingeringOffsets.put("Dm69", 1);
		// 9, one more than "C#m611".
		fingeringOffsets.put("Dm611", 9);
		
		fingeringOffsets.put("D7", 1);
		fingeringOffsets.put("D79", 1);
		// 5, one more than "C#711".
		fingeringOffsets.put("D711", 5);
		fingeringOffsets.put("D713", 5);
		fingeringOffsets.put("D7M", 1);
		fingeringOffsets.put("D7M9", 4);
		fingeringOffsets.put("D7M11", 5);
		fingeringOffsets.put("D7M13", 5);
		fingeringOffsets.put("Dm7", 1);
		fingeringOffsets.put("Dm79", 1);
		fingeringOffsets.put("Dm711", 5);
		fingeringOffsets.put("Dm713", 5);
		fingeringOffsets.put("Dm7M", 1);
		fingeringOffsets.put("Dm7M9", 10);
		fingeringOffsets.put("Dm7M11", 5);
		fingeringOffsets.put("Dm7M13", 5);
		
		fingeringOffsets.put("Ddim7", 1);
		
		fingeringOffsets.put("D7sus2", 1);
		fingeringOffsets.put("D7sus211", 1);
		fingeringOffsets.put("D7sus213", 5);
		fingeringOffsets.put("D7sus4", 1);
		fingeringOffsets.put("D7sus49", 1);
		fingeringOffsets.put("D7sus413", 10);
		
		fingeringOffsets.put("D7Msus2", 1);
		fingeringOffsets.put("D7Msus211", 5);
		fingeringOffsets.put("D7Msus213", 5);
		fingeringOffsets.put("D7Msus4", 1);
		fingeringOffsets.put("D7Msus49", 5);
		fingeringOffsets.put("D7Msus413", 10);

		fingeringOffsets.put("D5", 1);

		// D# Eb
		fingeringOffsets.put("D#M", 6);
		// 11, as do "D#m9" and "D#m7M9".
		fingeringOffsets.put("D#M9", 11);
		fingeringOffsets.put("D#M11", 6);
		fingeringOffsets.put("D#M13", 1);
		
		fingeringOffsets.put("D#m", 6);
		fingeringOffsets.put("D#m9", 11);
		fingeringOffsets.put("D#m11", 6);
		fingeringOffsets.put("D#m13", 1);
		
		fingeringOffsets.put("D#aug", 1);
		
		fingeringOffsets.put("D#dim", 6);
		fingeringOffsets.put("D#sus2", 6);
		fingeringOffsets.put("D#sus211", 6);
		fingeringOffsets.put("D#sus213", 1);
		
		fingeringOffsets.put("D#sus4", 11);
		fingeringOffsets.put("D#sus49", 6);
		fingeringOffsets.put("D#sus413", 11);
		
		fingeringOffsets.put("D#6", 1);
		fingeringOffsets.put("D#69", 5);
		fingeringOffsets.put("D#611", 1);
		fingeringOffsets.put("D#m6", 1);
		fingeringOffsets.put("D#m69", 4);
		// 10, one more than "Dm611".
		fingeringOffsets.put("D#m611", 10);
		
		fingeringOffsets.put("D#7", 1);
		fingeringOffsets.put("D#79", 5);
		// 6, one more than "D711".
		fingeringOffsets.put("D#711", 6);
		fingeringOffsets.put("D#713", 6);
		fingeringOffsets.put("D#7M", 1);
		fingeringOffsets.put("D#7M9", 5);
		fingeringOffsets.put("D#7M11", 6);
		fingeringOffsets.put("D#7M13", 6);
		fingeringOffsets.put("D#m7", 1);
		fingeringOffsets.put("D#m79", 4);
		fingeringOffsets.put("D#m711", 6);
		fingeringOffsets.put("D#m713", 6);
		fingeringOffsets.put("D#m7M", 1);
		fingeringOffsets.put("D#m7M9", 11);
		fingeringOffsets.put("D#m7M11", 6);
		fingeringOffsets.put("D#m7M13", 6);
		
		fingeringOffsets.put("D#dim7", 1);
		
		fingeringOffsets.put("D#7sus2", 1);
		fingeringOffsets.put("D#7sus211", 6);
		fingeringOffsets.put("D#7sus213", 6);
		
		fingeringOffsets.put("D#7sus4", 11);
		fingeringOffsets.put("D#7sus49", 6);
		fingeringOffsets.put("D#7sus413", 11);
		
		fingeringOffsets.put("D#7Msus2", 1);
		fingeringOffsets.put("D#7Msus211", 6);
		fingeringOffsets.put("D#7Msus213", 6);
		
		fingeringOffsets.put("D#7Msus4", 11);
		fingeringOffsets.put("D#7Msus49", 6);
		fingeringOffsets.put("D#7Msus413", 11);

		fingeringOffsets.put("D#5", 1);
				
		// Eb
		fingeringOffsets.put("EbM", 6);
		// The Eb group repeats the D# offsets key for key.
		fingeringOffsets.put("EbM9", 11);
		fingeringOffsets.put("EbM11", 6);
		fingeringOffsets.put("EbM13", 1);
		
		fingeringOffsets.put("Ebm", 6);
		fingeringOffsets.put("Ebm9", 11);
		fingeringOffsets.put("Ebm11", 6);
		fingeringOffsets.put("Ebm13", 1);
		
		fingeringOffsets.put("Ebaug", 1);
		
		fingeringOffsets.put("Ebdim", 6);
		
		fingeringOffsets.put("Ebsus2", 6);
		fingeringOffsets.put("Ebsus211", 6);
		fingeringOffsets.put("Ebsus213", 1);
		
		fingeringOffsets.put("Ebsus4", 11);
		fingeringOffsets.put("Ebsus49", 6);
		fingeringOffsets.put("Ebsus413", 11);
		
		fingeringOffsets.put("Eb6", 1);
		fingeringOffsets.put("Eb69", 5);
		fingeringOffsets.put("Eb611", 1);
		fingeringOffsets.put("Ebm6", 1);
		fingeringOffsets.put("Ebm69", 4);
		fingeringOffsets.put("Ebm611", 10);
		
		fingeringOffsets.put("Eb7", 1);
		fingeringOffsets.put("Eb79", 5);
		fingeringOffsets.put("Eb711", 6);
		fingeringOffsets.put("Eb713", 6);
		fingeringOffsets.put("Eb7M", 1);
		fingeringOffsets.put("Eb7M9", 5);
		fingeringOffsets.put("Eb7M11", 6);
		fingeringOffsets.put("Eb7M13", 6);
		fingeringOffsets.put("Ebm7", 1);
		fingeringOffsets.put("Ebm79", 4);
		fingeringOffsets.put("Ebm711", 6);
		fingeringOffsets.put("Ebm713", 6);
		fingeringOffsets.put("Ebm7M", 1);
		fingeringOffsets.put("Ebm7M9", 11);
		fingeringOffsets.put("Ebm7M11", 6);
		fingeringOffsets.put("Ebm7M13", 6);
		
		fingeringOffsets.put("Ebdim7", 1);
		
		fingeringOffsets.put("Eb7sus2", 1);
		fingeringOffsets.put("Eb7sus211", 6);
		fingeringOffsets.put("Eb7sus213", 6);
		
		fingeringOffsets.put("Eb7sus4", 11);
		fingeringOffsets.put("Eb7sus49", 6);
		fingeringOffsets.put("Eb7sus413", 11);
		
		fingeringOffsets.put("Eb7Msus2", 1);
		fingeringOffsets.put("Eb7Msus211", 6);
		fingeringOffsets.put("Eb7Msus213", 6);
		
		fingeringOffsets.put("Eb7Msus4", 11);
		fingeringOffsets.put("Eb7Msus49", 6);
		fingeringOffsets.put("Eb7Msus413", 11);

		fingeringOffsets.put("Eb5", 1);

		
		// E
		
		fingeringOffsets.put("EM", 1);
		// Every E key is 1.
		fingeringOffsets.put("EM9", 1);
		fingeringOffsets.put("EM11", 1);
		fingeringOffsets.put("EM13", 1);
		
		fingeringOffsets.put("Em", 1);
		fingeringOffsets.put("Em9", 1);
		fingeringOffsets.put("Em11", 1);
		fingeringOffsets.put("Em13", 1);
			
		fingeringOffsets.put("Eaug", 1);
			
		fingeringOffsets.put("Edim", 1);
		
		fingeringOffsets.put("Esus2", 1);
		fingeringOffsets.put("Esus211", 1);
		fingeringOffsets.put("Esus213", 1);

		
		fingeringOffsets.put("Esus4", 1);
		fingeringOffsets.put("Esus49", 1);
		fingeringOffsets.put("Esus413", 1);
		
		fingeringOffsets.put("E6", 1);
		fingeringOffsets.put("E69", 1);
		fingeringOffsets.put("E611", 1);
		
		fingeringOffsets.put("Em6", 1);
		fingeringOffsets.put("Em69", 1);
		fingeringOffsets.put("Em611", 1);
		
		fingeringOffsets.put("E7", 1);
		fingeringOffsets.put("E79", 1);
		fingeringOffsets.put("E711", 1);
		fingeringOffsets.put("E713", 1);
		fingeringOffsets.put("E7M", 1);
		fingeringOffsets.put("E7M9", 1);
		fingeringOffsets.put("E7M11", 1);
		fingeringOffsets.put("E7M13", 1);
		
		fingeringOffsets.put("Em7", 1);
		fingeringOffsets.put("Em79", 1);
		fingeringOffsets.put("Em711", 1);
		fingeringOffsets.put("Em713", 1);
		fingeringOffsets.put("Em7M", 1);
		fingeringOffsets.put("Em7M9", 1);
		fingeringOffsets.put("Em7M11", 1);
		fingeringOffsets.put("Em7M13", 1);
		
		fingeringOffsets.put("Edim7", 1);
		
		fingeringOffsets.put("E7sus2", 1);
		fingeringOffsets.put("E7sus211", 1);
		fingeringOffsets.put("E7sus213", 1);

		
		fingeringOffsets.put("E7sus4", 1);
		fingeringOffsets.put("E7sus49", 1);
		fingeringOffsets.put("E7sus413", 1);

		fingeringOffsets.put("E7Msus2", 1);
		fingeringOffsets.put("E7Msus211", 1);
		fingeringOffsets.put("E7Msus213", 1);
		
		fingeringOffsets.put("E7Msus4", 1);
		fingeringOffsets.put("E7Msus49", 1);
		fingeringOffsets.put("E7Msus413", 1);
		
		fingeringOffsets.put("E5", 1);

		
		// F
		
		fingeringOffsets.put("FM", 1);
		// Every F key is 1, including "Fsus413", whose array matches "Csus413" at 8.
		fingeringOffsets.put("FM9", 1);
		fingeringOffsets.put("FM11", 1);
		fingeringOffsets.put("FM13", 1);
		
		fingeringOffsets.put("Fm", 1);
		fingeringOffsets.put("Fm9", 1);
		fingeringOffsets.put("Fm11", 1);
		fingeringOffsets.put("Fm13", 1);
			
		fingeringOffsets.put("Faug", 1);
			
		fingeringOffsets.put("Fdim", 1);
		
		fingeringOffsets.put("Fsus2", 1);
		fingeringOffsets.put("Fsus211", 1);
		fingeringOffsets.put("Fsus213", 1);
		
		fingeringOffsets.put("Fsus4", 1);
		fingeringOffsets.put("Fsus49", 1);
		fingeringOffsets.put("Fsus413", 1);

		fingeringOffsets.put("F6", 1);
		fingeringOffsets.put("F69", 1);
		fingeringOffsets.put("F611", 1);
		fingeringOffsets.put("Fm6", 1);
		fingeringOffsets.put("Fm69", 1);
		fingeringOffsets.put("Fm611", 1);
		
		fingeringOffsets.put("F7", 1);
		fingeringOffsets.put("F79", 1);
		fingeringOffsets.put("F711", 1);
		fingeringOffsets.put("F713", 1);
		fingeringOffsets.put("F7M", 1);
		fingeringOffsets.put("F7M9", 1);
		fingeringOffsets.put("F7M11", 1);
		fingeringOffsets.put("F7M13", 1);
		fingeringOffsets.put("Fm7", 1);
		fingeringOffsets.put("Fm79", 1);
		fingeringOffsets.put("Fm711", 1);
		fingeringOffsets.put("Fm713", 1);
		fingeringOffsets.put("Fm7M", 1);
		fingeringOffsets.put("Fm7M9", 1);
		fingeringOffsets.put("Fm7M11", 1);
		fingeringOffsets.put("Fm7M13", 1);
		
		fingeringOffsets.put("Fdim7", 1);
		
		fingeringOffsets.put("F7sus2", 1);
		fingeringOffsets.put("F7sus211", 1);
		fingeringOffsets.put("F7sus213", 1);
		
		fingeringOffsets.put("F7sus4", 1);
		fingeringOffsets.put("F7sus49", 1);
		fingeringOffsets.put("F7sus413", 1);

		fingeringOffsets.put("F7Msus2", 1);
		fingeringOffsets.put("F7Msus211", 1);
		fingeringOffsets.put("F7Msus213", 1);
		
		fingeringOffsets.put("F7Msus4", 1);
		fingeringOffsets.put("F7Msus49", 1);
		fingeringOffsets.put("F7Msus413", 1);
		
		fingeringOffsets.put("F5", 1);

		
		// F# Gb
		
		fingeringOffsets.put("F#M", 1);
		fingeringOffsets.put("F#M9", 1);
		fingeringOffsets.put("F#M11", 1);
		fingeringOffsets.put("F#M13", 1);
		
		fingeringOffsets.put("F#m", 1);
		fingeringOffsets.put("F#m9", 1);
		fingeringOffsets.put("F#m11", 1);
		fingeringOffsets.put("F#m13", 1);
		
		fingeringOffsets.put("F#aug", 1);
		
		fingeringOffsets.put("F#dim", 1);
		
		// 9, one of the few F# values other than 1.
		fingeringOffsets.put("F#sus2", 9);
		fingeringOffsets.put("F#sus211", 1);
		fingeringOffsets.put("F#sus213", 4);
		
		fingeringOffsets.put("F#sus4", 1);
		fingeringOffsets.put("F#sus49", 1);
		fingeringOffsets.put("F#sus413", 1);
		
		fingeringOffsets.put("F#6", 1);
		fingeringOffsets.put("F#69", 1);
		fingeringOffsets.put("F#611", 1);
		fingeringOffsets.put("F#m6", 1);
		fingeringOffsets.put("F#m69", 1);
		// 1 for the 2, 2, 2, 1, 2, 2 array that has 8, 9, 10 and 6 under other roots.
		fingeringOffsets.put("F#m611", 1);
		
		fingeringOffsets.put("F#7", 1);
		fingeringOffsets.put("F#79", 1);
		fingeringOffsets.put("F#711", 1);
		fingeringOffsets.put("F#713", 1);
		fingeringOffsets.put("F#7M", 1);
		fingeringOffsets.put("F#7M9", 1);
		fingeringOffsets.put("F#7M11", 1);
		fingeringOffsets.put("F#7M13", 1);
		fingeringOffsets.put("F#m7", 1);
		fingeringOffsets.put("F#m79", 1);
		fingeringOffsets.put("F#m711", 1);
		fingeringOffsets.put("F#m713", 1);
		fingeringOffsets.put("F#m7M", 1);
		fingeringOffsets.put("F#m7M9", 1);
		fingeringOffsets.put("F#m7M11", 1);
		fingeringOffsets.put("F#m7M13", 1);

		fingeringOffsets.put("F#dim7", 1);
		
		fingeringOffsets.put("F#7sus2", 1);
		fingeringOffsets.put("F#7sus211", 1);
		fingeringOffsets.put("F#7sus213", 9);
		
		fingeringOffsets.put("F#7sus4", 1);
		fingeringOffsets.put("F#7sus49", 1);
		fingeringOffsets.put("F#7sus413", 1);

		fingeringOffsets.put("F#7Msus2", 4);
		fingeringOffsets.put("F#7Msus211", 1);
		fingeringOffsets.put("F#7Msus213", 9);
		
		fingeringOffsets.put("F#7Msus4", 1);
		fingeringOffsets.put("F#7Msus49", 1);
		fingeringOffsets.put("F#7Msus413", 1);

		fingeringOffsets.put("F#5", 1);

		// The Gb group repeats the F# offsets key for key.
		fingeringOffsets.put("GbM", 1);
		fingeringOffsets.put("GbM9", 1);
		fingeringOffsets.put("GbM11", 1);
		fingeringOffsets.put("GbM13", 1);
		
		fingeringOffsets.put("Gbm", 1);
		fingeringOffsets.put("Gbm9", 1);
		fingeringOffsets.put("Gbm11", 1);
		fingeringOffsets.put("Gbm13", 1);
		
		fingeringOffsets.put("Gbaug", 1);
		
		fingeringOffsets.put("Gbdim", 1);
		
		fingeringOffsets.put("Gbsus2", 9);
		fingeringOffsets.put("Gbsus211", 1);
		fingeringOffsets.put("Gbsus213", 4);
		
		fingeringOffsets.put("Gbsus4", 1);
		fingeringOffsets.put("Gbsus49", 1);
		fingeringOffsets.put("Gbsus413", 1);
		
		fingeringOffsets.put("Gb6", 1);
		fingeringOffsets.put("Gb69", 1);
		fingeringOffsets.put("Gb611", 1);
		
		fingeringOffsets.put("Gbm6", 1);
		fingeringOffsets.put("Gbm69", 1);
		fingeringOffsets.put("Gbm611", 1);
		
		fingeringOffsets.put("Gb7", 1);
		fingeringOffsets.put("Gb79", 1);
		fingeringOffsets.put("Gb711", 1);
		fingeringOffsets.put("Gb713", 1);
		fingeringOffsets.put("Gb7M", 1);
		fingeringOffsets.put("Gb7M9", 1);
		fingeringOffsets.put("Gb7M11", 1);
		fingeringOffsets.put("Gb7M13", 1);
		
		fingeringOffsets.put("Gbm7", 1);
		fingeringOffsets.put("Gbm79", 1);
		fingeringOffsets.put("Gbm711", 1);
		fingeringOffsets.put("Gbm713", 1);
		fingeringOffsets.put("Gbm7M", 1);
		fingeringOffsets.put("Gbm7M9", 1);
		fingeringOffsets.put("Gbm7M11", 1);
		fingeringOffsets.put("Gbm7M13", 1);
		
		fingeringOffsets.put("Gbdim7", 1);
		
		fingeringOffsets.put("Gb7sus2", 1);
		fingeringOffsets.put("Gb7sus211", 1);
		fingeringOffsets.put("Gb7sus213", 9);
		
		fingeringOffsets.put("Gb7sus4", 1);
		fingeringOffsets.put("Gb7sus49", 1);
		fingeringOffsets.put("Gb7sus413", 1);
		
		fingeringOffsets.put("Gb7Msus2", 4);
		fingeringOffsets.put("Gb7Msus211", 1);
		fingeringOffsets.put("Gb7Msus213", 9);
		
		fingeringOffsets.put("Gb7Msus4", 1);
		fingeringOffsets.put("Gb7Msus49", 1);
		fingeringOffsets.put("Gb7Msus413", 1);

		fingeringOffsets.put("Gb5", 1);

		// Every G key is 1.
		fingeringOffsets.put("GM", 1);
		fingeringOffsets.put("GM9", 1);
		fingeringOffsets.put("GM11", 1);
		fingeringOffsets.put("GM13", 1);
		
		fingeringOffsets.put("Gm", 1);
		fingeringOffsets.put("Gm9", 1);
		fingeringOffsets.put("Gm11", 1);
		fingeringOffsets.put("Gm13", 1);
			
		fingeringOffsets.put("Gaug", 1);
			
		fingeringOffsets.put("Gdim", 1);
		
		fingeringOffsets.put("Gsus2", 1);
		fingeringOffsets.put("Gsus211", 1);
		fingeringOffsets.put("Gsus213", 1);
		
		fingeringOffsets.put("Gsus4", 1);
		fingeringOffsets.put("Gsus49", 1);
		fingeringOffsets.put("Gsus413", 1);

		
		fingeringOffsets.put("G6", 1);
		fingeringOffsets.put("G69", 1);
		fingeringOffsets.put("G611", 1);
		
		fingeringOffsets.put("Gm6", 1);
		fingeringOffsets.put("Gm69", 1);
		fingeringOffsets.put("Gm611", 1);
		
		fingeringOffsets.put("G7", 1);
		fingeringOffsets.put("G79", 1);
		fingeringOffsets.put("G711", 1);
		fingeringOffsets.put("G713", 1);
		fingeringOffsets.put("G7M", 1);
		fingeringOffsets.put("G7M9", 1);
		fingeringOffsets.put("G7M11", 1);
		fingeringOffsets.put("G7M13", 1);
		fingeringOffsets.put("Gm7", 1);
		fingeringOffsets.put("Gm79", 1);
		fingeringOffsets.put("Gm711", 1);
		fingeringOffsets.put("Gm713", 1);
		fingeringOffsets.put("Gm7M", 1);
		fingeringOffsets.put("Gm7M9", 1);
		fingeringOffsets.put("Gm7M11", 1);
		fingeringOffsets.put("Gm7M13", 1);
		
		fingeringOffsets.put("Gdim7", 1);
		
		fingeringOffsets.put("G7sus2", 1);
		fingeringOffsets.put("G7sus211", 1);
		fingeringOffsets.put("G7sus213", 1);
		
		fingeringOffsets.put("G7sus4", 1);
		fingeringOffsets.put("G7sus49", 1);
		fingeringOffsets.put("G7sus413", 1);

		fingeringOffsets.put("G7Msus2", 1);
		fingeringOffsets.put("G7Msus211", 1);
		fingeringOffsets.put("G7Msus213", 1);
		
		fingeringOffsets.put("G7Msus4", 1);
		fingeringOffsets.put("G7Msus49", 1);
		fingeringOffsets.put("G7Msus413", 1);
		
		fingeringOffsets.put("G5", 1);

		// G# Ab
		
		fingeringOffsets.put("G#M", 4);
		fingeringOffsets.put("G#M9", 4);
		fingeringOffsets.put("G#M11", 4);
		fingeringOffsets.put("G#M13", 1);
		
		fingeringOffsets.put("G#m", 4);
		fingeringOffsets.put("G#m9", 4);
		fingeringOffsets.put("G#m11", 4);
		fingeringOffsets.put("G#m13", 1);
		
		fingeringOffsets.put("G#aug", 1);
		
		fingeringOffsets.put("G#dim", 1);
		
		// 11; the G# group mixes 1, 4, 6 and 11.
		fingeringOffsets.put("G#sus2", 11);
		fingeringOffsets.put("G#sus211", 4);
		fingeringOffsets.put("G#sus213", 6);
		
		fingeringOffsets.put("G#sus4", 4);
		fingeringOffsets.put("G#sus49",  4);
		fingeringOffsets.put("G#sus413", 4);
		
		fingeringOffsets.put("G#6", 1);
		fingeringOffsets.put("G#69", 1);
		fingeringOffsets.put("G#611", 1);
		fingeringOffsets.put("G#m6", 1);
		fingeringOffsets.put("G#m69", 1);
		fingeringOffsets.put("G#m611", 1);
		
		fingeringOffsets.put("G#7", 1);
		fingeringOffsets.put("G#79", 1);
		fingeringOffsets.put("G#711", 1);
		fingeringOffsets.put("G#713", 4);
		fingeringOffsets.put("G#7M", 4);
		fingeringOffsets.put("G#7M9", 1);
		fingeringOffsets.put("G#7M11", 1);
		fingeringOffsets.put("G#7M13", 1);
		fingeringOffsets.put("G#m7", 1);
		fingeringOffsets.put("G#m79", 4);
		fingeringOffsets.put("G#m711", 1);
		fingeringOffsets.put("G#m713", 4);
		fingeringOffsets.put("G#m7M", 4);
		fingeringOffsets.put("G#m7M9", 4);
		fingeringOffsets.put("G#m7M11", 1);
		fingeringOffsets.put("G#m7M13", 1);
		
		fingeringOffsets.put("G#dim7", 1);
		
		fingeringOffsets.put("G#7sus2", 6);
		fingeringOffsets.put("G#7sus211", 4);
		fingeringOffsets.put("G#7sus213", 11);
		
		fingeringOffsets.put("G#7sus4", 4);
		fingeringOffsets.put("G#7sus49", 4);
		fingeringOffsets.put("G#7sus413", 4);

		fingeringOffsets.put("G#7Msus2", 6);
		fingeringOffsets.put("G#7Msus211", 4);
		fingeringOffsets.put("G#7Msus213", 11);
		
		fingeringOffsets.put("G#7Msus4", 4);
		fingeringOffsets.put("G#7Msus49", 4);
		fingeringOffsets.put("G#7Msus413", 1);
		
		fingeringOffsets.put("G#5", 4);
		
		// The Ab group repeats the G# offsets key for key.
		fingeringOffsets.put("AbM", 4);
		fingeringOffsets.put("AbM9", 4);
		fingeringOffsets.put("AbM11", 4);
		fingeringOffsets.put("AbM13", 1);
		
		fingeringOffsets.put("Abm", 4);
		fingeringOffsets.put("Abm9", 4);
		fingeringOffsets.put("Abm11", 4);
		fingeringOffsets.put("Abm13", 1);
		
		fingeringOffsets.put("Abaug", 1);
		
		fingeringOffsets.put("Abdim", 1);
		
		fingeringOffsets.put("Absus2", 11);
		fingeringOffsets.put("Absus211", 4);
		fingeringOffsets.put("Absus213", 6);
		
		fingeringOffsets.put("Absus4", 4);
		fingeringOffsets.put("Absus49",  4);
		fingeringOffsets.put("Absus413", 4);
		
		fingeringOffsets.put("Ab6", 1);
		fingeringOffsets.put("Ab69", 1);
		fingeringOffsets.put("Ab611", 1);
		fingeringOffsets.put("Abm6", 1);
		fingeringOffsets.put("Abm69", 1);
		fingeringOffsets.put("Abm611", 1);
		
		fingeringOffsets.put("Ab7", 1);
		fingeringOffsets.put("Ab79", 1);
		fingeringOffsets.put("Ab711", 1);
		fingeringOffsets.put("Ab713", 4);
		fingeringOffsets.put("Ab7M", 4);
		fingeringOffsets.put("Ab7M9", 1);
		fingeringOffsets.put("Ab7M11", 1);
		fingeringOffsets.put("Ab7M13", 1);
		fingeringOffsets.put("Abm7", 1);
		fingeringOffsets.put("Abm79", 4);
		fingeringOffsets.put("Abm711", 1);
		fingeringOffsets.put("Abm713", 4);
		fingeringOffsets.put("Abm7M", 4);
		fingeringOffsets.put("Abm7M9", 4);
		fingeringOffsets.put("Abm7M11", 1);
		fingeringOffsets.put("Abm7M13", 1);
		
		fingeringOffsets.put("Abdim7", 1);
		
		fingeringOffsets.put("Ab7sus2", 6);
		fingeringOffsets.put("Ab7sus211", 4);
		fingeringOffsets.put("Ab7sus213", 11);
		
		fingeringOffsets.put("Ab7sus4", 4);
		fingeringOffsets.put("Ab7sus49", 4);
		fingeringOffsets.put("Ab7sus413", 4);

		fingeringOffsets.put("Ab7Msus2", 6);
		fingeringOffsets.put("Ab7Msus211", 4);
		fingeringOffsets.put("Ab7Msus213", 11);
		
		fingeringOffsets.put("Ab7Msus4", 4);
		fingeringOffsets.put("Ab7Msus49", 4);
		fingeringOffsets.put("Ab7Msus413", 1);

		fingeringOffsets.put("Ab5", 4);

		// A
		fingeringOffsets.put("AM", 1);
		fingeringOffsets.put("AM9", 1);
		fingeringOffsets.put("AM11", 1);
		fingeringOffsets.put("AM13", 1);
		
		fingeringOffsets.put("Am", 1);
		// 5, as do "Am79" and "Am7M9".
		fingeringOffsets.put("Am9", 5);
		fingeringOffsets.put("Am11", 1);
		fingeringOffsets.put("Am13", 1);
			
		fingeringOffsets.put("Aaug", 1);
			
		fingeringOffsets.put("Adim", 1);		
		
		fingeringOffsets.put("Asus2", 1);
		fingeringOffsets.put("Asus211", 1);
		fingeringOffsets.put("Asus213", 1);
		
		fingeringOffsets.put("Asus4", 1);
		fingeringOffsets.put("Asus49", 1);
		fingeringOffsets.put("Asus413", 1);
		
		fingeringOffsets.put("A6", 1);
		fingeringOffsets.put("A69", 1);
		// 7, for a filled 611 array.
		fingeringOffsets.put("A611", 7);		
		
		fingeringOffsets.put("Am6", 1);
		fingeringOffsets.put("Am69", 1);
		fingeringOffsets.put("Am611", 1);		
		
		fingeringOffsets.put("A7", 1);
		fingeringOffsets.put("A79", 1);
		fingeringOffsets.put("A711", 1);
		fingeringOffsets.put("A713", 1);
		fingeringOffsets.put("A7M", 1);
		fingeringOffsets.put("A7M9", 1);
		fingeringOffsets.put("A7M11", 1);
		fingeringOffsets.put("A7M13", 1);
		fingeringOffsets.put("Am7", 1);
		fingeringOffsets.put("Am79", 5);
		fingeringOffsets.put("Am711", 1);
		fingeringOffsets.put("Am713", 1);
		fingeringOffsets.put("Am7M", 1);
		fingeringOffsets.put("Am7M9", 5);
		fingeringOffsets.put("Am7M11", 1);
		fingeringOffsets.put("Am7M13", 1);
		
		fingeringOffsets.put("Adim7", 1);
		
		fingeringOffsets.put("A7sus2", 1);
		fingeringOffsets.put("A7sus211", 1);
		fingeringOffsets.put("A7sus213", 1);
		
		fingeringOffsets.put("A7sus4", 1);
		fingeringOffsets.put("A7sus49", 1);
		fingeringOffsets.put("A7sus413", 1);

		fingeringOffsets.put("A7Msus2", 1);
		fingeringOffsets.put("A7Msus211", 1);
		fingeringOffsets.put("A7Msus213", 1);
		
		fingeringOffsets.put("A7Msus4", 1);
		fingeringOffsets.put("A7Msus49", 1);
		fingeringOffsets.put("A7Msus413", 1);
		
		fingeringOffsets.put("A5", 1);

		// A# Bb
		fingeringOffsets.put("A#M", 1);
		fingeringOffsets.put("A#M9", 1);
		fingeringOffsets.put("A#M11", 1);
		fingeringOffsets.put("A#M13", 1);
		
		fingeringOffsets.put("A#m", 1);
		// 6, as do "A#m79" and "A#m7M9".
		fingeringOffsets.put("A#m9", 6);
		fingeringOffsets.put("A#m11", 1);
		fingeringOffsets.put("A#m13", 1);
			
		fingeringOffsets.put("A#aug", 1);
			
		fingeringOffsets.put("A#dim", 1);
		
		fingeringOffsets.put("A#sus2", 1);
		fingeringOffsets.put("A#sus211", 1);
		fingeringOffsets.put("A#sus213", 1);
		
		fingeringOffsets.put("A#sus4", 6);
		fingeringOffsets.put("A#sus49", 1);
		fingeringOffsets.put("A#sus413", 6);
		
		fingeringOffsets.put("A#6", 1);
		fingeringOffsets.put("A#69", 1);
		fingeringOffsets.put("A#611", 1);
		fingeringOffsets.put("A#m6", 1);
		fingeringOffsets.put("A#m69", 4);
		fingeringOffsets.put("A#m611", 1);
		
		fingeringOffsets.put("A#7", 1);
		fingeringOffsets.put("A#79", 1);
		// 1, for the array that "C#711", "D711" and "D#711" pair with 4, 5 and 6.
		fingeringOffsets.put("A#711", 1);
		fingeringOffsets.put("A#713", 1);
		fingeringOffsets.put("A#7M", 1);
		fingeringOffsets.put("A#7M9", 1);
		fingeringOffsets.put("A#7M11", 1);
		fingeringOffsets.put("A#7M13", 1);
		fingeringOffsets.put("A#m7", 1);
		fingeringOffsets.put("A#m79", 6);
		fingeringOffsets.put("A#m711", 1);
		fingeringOffsets.put("A#m713", 1);
		fingeringOffsets.put("A#m7M", 1);
		fingeringOffsets.put("A#m7M9", 6);
		fingeringOffsets.put("A#m7M11", 1);
		fingeringOffsets.put("A#m7M13", 1);
		
		fingeringOffsets.put("A#dim7", 1);
		
		fingeringOffsets.put("A#7sus2", 1);
		fingeringOffsets.put("A#7sus211", 1);
		fingeringOffsets.put("A#7sus213", 1);
		
		fingeringOffsets.put("A#7sus4", 6);
		fingeringOffsets.put("A#7sus49", 1);
		fingeringOffsets.put("A#7sus413", 6);

		fingeringOffsets.put("A#7Msus2", 1);
		fingeringOffsets.put("A#7Msus211", 1);
		fingeringOffsets.put("A#7Msus213", 1);
		
		fingeringOffsets.put("A#7Msus4", 6);
		fingeringOffsets.put("A#7Msus49", 1);
		fingeringOffsets.put("A#7Msus413", 6);

		fingeringOffsets.put("A#5", 1);

		
		// Bb
		fingeringOffsets.put("BbM", 1);
		// The Bb group repeats the A# offsets key for key.
		fingeringOffsets.put("BbM9", 1);
		fingeringOffsets.put("BbM11", 1);
		fingeringOffsets.put("BbM13", 1);
		
		fingeringOffsets.put("Bbm", 1);
		fingeringOffsets.put("Bbm9", 6);
		fingeringOffsets.put("Bbm11", 1);
		fingeringOffsets.put("Bbm13", 1);
			
		fingeringOffsets.put("Bbaug", 1);
			
		fingeringOffsets.put("Bbdim", 1);
		
		fingeringOffsets.put("Bbsus2", 1);
		fingeringOffsets.put("Bbsus211", 1);
		fingeringOffsets.put("Bbsus213", 1);
		
		fingeringOffsets.put("Bbsus4", 6);
		fingeringOffsets.put("Bbsus49", 1);
		fingeringOffsets.put("Bbsus413", 6);
		
		fingeringOffsets.put("Bb6", 1);
		fingeringOffsets.put("Bb69", 1);
		fingeringOffsets.put("Bb611", 1);
		fingeringOffsets.put("Bbm6", 1);
		fingeringOffsets.put("Bbm69", 4);
		fingeringOffsets.put("Bbm611", 1);
		
		fingeringOffsets.put("Bb7", 1);
		fingeringOffsets.put("Bb79", 1);
		fingeringOffsets.put("Bb711", 1);
		fingeringOffsets.put("Bb713", 1);
		fingeringOffsets.put("Bb7M", 1);
		fingeringOffsets.put("Bb7M9", 1);
		fingeringOffsets.put("Bb7M11", 1);
		fingeringOffsets.put("Bb7M13", 1);
		fingeringOffsets.put("Bbm7", 1);
		fingeringOffsets.put("Bbm79", 6);
		fingeringOffsets.put("Bbm711", 1);
		fingeringOffsets.put("Bbm713", 1);
		fingeringOffsets.put("Bbm7M", 1);
		fingeringOffsets.put("Bbm7M9", 6);
		fingeringOffsets.put("Bbm7M11", 1);
		fingeringOffsets.put("Bbm7M13", 1);
		
		fingeringOffsets.put("Bbdim7", 1);
		
		fingeringOffsets.put("Bb7sus2", 1);
		fingeringOffsets.put("Bb7sus211", 1);
		fingeringOffsets.put("Bb7sus213", 1);
		
		fingeringOffsets.put("Bb7sus4", 6);
		fingeringOffsets.put("Bb7sus49", 1);
		fingeringOffsets.put("Bb7sus413", 6);

		fingeringOffsets.put("Bb7Msus2", 1);
		fingeringOffsets.put("Bb7Msus211", 1);
		fingeringOffsets.put("Bb7Msus213", 1);
		
		fingeringOffsets.put("Bb7Msus4", 6);
		fingeringOffsets.put("Bb7Msus49", 1);
		fingeringOffsets.put("Bb7Msus413", 6);

		fingeringOffsets.put("Bb5", 1);

		
		// B

		fingeringOffsets.put("BM", 1);
		// 7, among mostly 1 values in the B group.
		fingeringOffsets.put("BM9", 7);
		fingeringOffsets.put("BM11", 1);
		fingeringOffsets.put("BM13", 1);
		
		fingeringOffsets.put("Bm",  1);
		fingeringOffsets.put("Bm9", 1);
		fingeringOffsets.put("Bm11", 1);
		fingeringOffsets.put("Bm13", 1);
		
		fingeringOffsets.put("Baug", 1);
		
		fingeringOffsets.put("Bdim", 1);
		
		fingeringOffsets.put("Bsus2", 1);
		fingeringOffsets.put("Bsus211", 1);
		fingeringOffsets.put("Bsus213", 1);
		
		fingeringOffsets.put("Bsus4", 7);
		fingeringOffsets.put("Bsus49", 1);
		fingeringOffsets.put("Bsus413", 1);
		
		fingeringOffsets.put("B6", 1);
		fingeringOffsets.put("B69", 1);
		fingeringOffsets.put("B611", 1);
		fingeringOffsets.put("Bm6", 1);
		fingeringOffsets.put("Bm69", 1);
		// 6, for the 2, 2, 2, 1, 2, 2 array.
		fingeringOffsets.put("Bm611", 6);

		fingeringOffsets.put("B7", 1);
		fingeringOffsets.put("B79", 1);
		fingeringOffsets.put("B711", 1);
		fingeringOffsets.put("B713", 1);
		fingeringOffsets.put("B7M", 1);
		fingeringOffsets.put("B7M9", 1);
		fingeringOffsets.put("B7M11", 1);
		fingeringOffsets.put("B7M13", 1);
		fingeringOffsets.put("Bm7", 1);
		fingeringOffsets.put("Bm79", 1);
		fingeringOffsets.put("Bm711", 1);
		fingeringOffsets.put("Bm713", 1);
		fingeringOffsets.put("Bm7M", 1);
		fingeringOffsets.put("Bm7M9", 1);
		fingeringOffsets.put("Bm7M11", 1);
		fingeringOffsets.put("Bm7M13", 1);
		
		fingeringOffsets.put("Bdim7", 1);
		
		fingeringOffsets.put("B7sus2", 1);
		fingeringOffsets.put("B7sus211", 1);
		fingeringOffsets.put("B7sus213", 1);
		
		fingeringOffsets.put("B7sus4", 1);
		fingeringOffsets.put("B7sus49", 1);
		fingeringOffsets.put("B7sus413", 7);

		fingeringOffsets.put("B7Msus2", 1);
		fingeringOffsets.put("B7Msus211", 1);
		fingeringOffsets.put("B7Msus213", 1);
		
		fingeringOffsets.put("B7Msus4", 1);
		fingeringOffsets.put("B7Msus49", 1);
		fingeringOffsets.put("B7Msus413", 7);

		// Last put of the method.
		fingeringOffsets.put("B5", 1);
		
	}
	
	/**
	 * Puts one four-slot Integer array per root and quality, eighteen per root in chordSuffixes
	 * order. No extension is part of these keys, so a full fingerings key such as "CM9" finds
	 * nothing here and only "CM" does. Several qualities hold four nulls under most roots (6, m6,
	 * sus2, 7sus2, 7Msus2), so readers must handle arrays that contain no numbers.
	 */
	static void populateShapes(){
		
		// C's major, minor, aug and sus shapes end with null while its seventh-family and dim
		// shapes fill all four slots.
		shapes.put("CM", new Integer[] {0, 2, 3, null});
		shapes.put("Cm", new Integer[] {0, 1, 3, null});
		shapes.put("Caug", new Integer[] {1, 2, 3, null});
		shapes.put("Cdim", new Integer[] {1, 3, 2, 1});
		shapes.put("Csus2", new Integer[] {0, 0, 3, null});
		shapes.put("Csus4", new Integer[] {0, 3, 3, null});
		// All-null; shapeVariants pairs it with 1, as it does for the other all-null shapes.
		shapes.put("C6", new Integer[] {null, null, null, null});
		shapes.put("Cm6", new Integer[] {null, null, null, null});
		// The values 2, 1, 3, 1 are also the "7" shape for C#, D, D#, F, G#, A, A# and B; the
		// shapeVariants value is what differs between them.
		shapes.put("C7", new Integer[] {2, 1, 3, 1});
		shapes.put("C7M", new Integer[] {2, 2, 3, 1});
		shapes.put("Cm7", new Integer[] {1, 1, 3, 1});
		shapes.put("Cm7M", new Integer[] {1, 2, 3, 1});
		// 2, 1, 3, 2 is also the dim7 shape for C#, D, D#, F#, A, A# and B.
		shapes.put("Cdim7", new Integer[] {2, 1, 3, 2});
		shapes.put("C7sus2", new Integer[] {null, null, null, null});
		shapes.put("C7sus4", new Integer[] {3, 1, 3, 1});
		shapes.put("C7Msus2", new Integer[] {null, null, null, null});
		shapes.put("C7Msus4", new Integer[] {3, 2, 3, 1});
		// Two numbers in the middle slots.
		shapes.put("C5", new Integer[] {null, 5, 3, null});
		
		// C#, Db
		
		shapes.put("C#M", new Integer[] {2, 3, 3, 1});
		// For most qualities the C# shapes equal the D, D#, G#, A, A# and B shapes of the same
		// quality.
		shapes.put("C#m", new Integer[] {1, 3, 3, 1});
		shapes.put("C#aug", new Integer[] {2, 3, 4, null});
		// Leads with 0 and ends with null, unlike "C#m" above.
		shapes.put("C#dim", new Integer[] {0, 2, 4, null});
		shapes.put("C#sus2", new Integer[] {null, null, null, null});
		shapes.put("C#sus4", new Integer[] {3, 3, 3, 1});
		shapes.put("C#6", new Integer[] {null, null, null, null});
		shapes.put("C#m6", new Integer[] {null, null, null, null});
		shapes.put("C#7", new Integer[] { 2, 1, 3, 1 });
		shapes.put("C#7M", new Integer[] { 2, 2, 3, 1 });
		shapes.put("C#m7", new Integer[] { 1, 1, 3, 1 });
		shapes.put("C#m7M", new Integer[] { 1, 2, 3, 1});
		shapes.put("C#dim7", new Integer[] { 2, 1, 3, 2 });
		shapes.put("C#7sus2", new Integer[] { null, null, null, null});
		shapes.put("C#7sus4", new Integer[] {3, 1, 3, 1 });
		shapes.put("C#7Msus2", new Integer[] { null, null, null, null });
		shapes.put("C#7Msus4", new Integer[] { 3, 2, 3, 1 });
		// Three numbers and a trailing null.
		shapes.put("C#5", new Integer[] {3, 3, 1, null});
		
		// The Db group repeats the C# shapes key for key.
		shapes.put("DbM", new Integer[] {2, 3, 3, 1});
		shapes.put("Dbm", new Integer[] {1, 3, 3, 1});
		shapes.put("Dbaug", new Integer[] {2, 3, 4, null});
		shapes.put("Dbdim", new Integer[] {0, 2, 4, null});
		shapes.put("Dbsus2", new Integer[] {null, null, null, null});
		shapes.put("Dbsus4", new Integer[] {3, 3, 3, 1});
		shapes.put("Db6", new Integer[] {null, null, null, null});
		shapes.put("Dbm6", new Integer[] {null, null, null, null});
		shapes.put("Db7", new Integer[] { 2, 1, 3, 1 });
		shapes.put("Db7M", new Integer[] { 2, 2, 3, 1 });
		shapes.put("Dbm7", new Integer[] { 1, 1, 3, 1 });
		shapes.put("Dbm7M", new Integer[] { 1, 2, 3, 1});
		shapes.put("Dbdim7", new Integer[] { 2, 1, 3, 2 });
		shapes.put("Db7sus2", new Integer[] { null, null, null, null});
		shapes.put("Db7sus4", new Integer[] {3, 1, 3, 1 });
		shapes.put("Db7Msus2", new Integer[] { null, null, null, null });
		shapes.put("Db7Msus4", new Integer[] { 3, 2, 3, 1 });
		shapes.put("Db5", new Integer[] {3, 3, 1, null});
		
		
		// D
		shapes.put("DM", new Integer[] {2, 3, 3, 1});
		// Same values as "C#m" and "Dbm".
		shapes.put("Dm", new Integer[] {1, 3, 3, 1});
		// Each number is one more than in "C#aug".
		shapes.put("Daug", new Integer[] {3, 4, 5, null});
		shapes.put("Ddim", new Integer[] {1, 3, 2, 1});
		shapes.put("Dsus2", new Integer[] {0, 0, 3, null});
		shapes.put("Dsus4", new Integer[] {3, 3, 3, 1});
		shapes.put("D6", new Integer[] {null, null, null, null});
		shapes.put("Dm6", new Integer[] {null, null, null, null});
		shapes.put("D7", new Integer[] { 2, 1, 3, 1 });
		shapes.put("D7M", new Integer[] { 2, 2, 3, 1 });
		shapes.put("Dm7", new Integer[] { 1, 1, 3, 1 });
		shapes.put("Dm7M", new Integer[] { 1, 2, 3, 1});
		shapes.put("Ddim7", new Integer[] { 2, 1, 3, 2 });
		shapes.put("D7sus2", new Integer[] { null, null, null, null});
		shapes.put("D7sus4", new Integer[] {3, 1, 3, 1 });
		shapes.put("D7Msus2", new Integer[] { null, null, null, null });
		shapes.put("D7Msus4", new Integer[] { 3, 2, 3, 1 });
		// Two numbers followed by two nulls, unlike the C and C# "5" shapes.
		shapes.put("D5", new Integer[] { 2, 0, null, null});
		
		// D# Eb
		shapes.put("D#M", new Integer[] {2, 3, 3, 1});
		// Same values as "C#m" and "Dm".
		shapes.put("D#m", new Integer[] {1, 3, 3, 1});
		// Same values as "Caug".
		shapes.put("D#aug", new Integer[] {1, 2, 3, null});
		shapes.put("D#dim", new Integer[] {1, 3, 2, 1});
		shapes.put("D#sus2", new Integer[] {null, null, null, null});
		shapes.put("D#sus4", new Integer[] {3, 3, 3, 1});
		shapes.put("D#6", new Integer[] {null, null, null, null});
		shapes.put("D#m6", new Integer[] {null, null, null, null});
		shapes.put("D#7", new Integer[] { 2, 1, 3, 1 });
		shapes.put("D#7M", new Integer[] { 2, 2, 3, 1 });
		shapes.put("D#m7", new Integer[] { 1, 1, 3, 1 });
		shapes.put("D#m7M", new Integer[] { 1, 2, 3, 1});
		shapes.put("D#dim7", new Integer[] { 2, 1, 3, 2 });
		shapes.put("D#7sus2", new Integer[] { null, null, null, null});
		shapes.put("D#7sus4", new Integer[] {3, 1, 3, 1 });
		shapes.put("D#7Msus2", new Integer[] { null, null, null, null });
		shapes.put("D#7Msus4", new Integer[] { 3, 2, 3, 1 });
		shapes.put("D#5", new Integer[] { 3, 1, null, null});
		
		// The Eb group repeats the D# shapes key for key.
		shapes.put("EbM", new Integer[] {2, 3, 3, 1});
		shapes.put("Ebm", new Integer[] {1, 3, 3, 1});
		shapes.put("Ebaug", new Integer[] {1, 2, 3, null});
		shapes.put("Ebdim", new Integer[] {1, 3, 2, 1});
		shapes.put("Ebsus2", new Integer[] {null, null, null, null});
		shapes.put("Ebsus4", new Integer[] {3, 3, 3, 1});
		shapes.put("Eb6", new Integer[] {null, null, null, null});
		shapes.put("Ebm6", new Integer[] {null, null, null, null});
		shapes.put("Eb7", new Integer[] { 2, 1, 3, 1 });
		shapes.put("Eb7M", new Integer[] { 2, 2, 3, 1 });
		shapes.put("Ebm7", new Integer[] { 1, 1, 3, 1 });
		shapes.put("Ebm7M", new Integer[] { 1, 2, 3, 1});
		shapes.put("Ebdim7", new Integer[] { 2, 1, 3, 2 });
		shapes.put("Eb7sus2", new Integer[] { null, null, null, null});
		shapes.put("Eb7sus4", new Integer[] {3, 1, 3, 1 });
		shapes.put("Eb7Msus2", new Integer[] { null, null, null, null });
		shapes.put("Eb7Msus4", new Integer[] { 3, 2, 3, 1 });
		shapes.put("Eb5", new Integer[] { 3, 1, null, null});
		
		// E
		shapes.put("EM", new Integer[] { 1, 2, 2, 0 });
		// Every E shape ends with 0.
		shapes.put("Em", new Integer[] { 0, 2, 2, 0 });
		shapes.put("Eaug", new Integer[] { 1, 2, 3, 0 });
		shapes.put("Edim", new Integer[] { 0, 2, 1, 0 });
		shapes.put("Esus2", new Integer[] { null, 4, 2, 0 });
		shapes.put("Esus4", new Integer[] { 2, 2, 2, 0 });
		shapes.put("E6", new Integer[] { 1, 3, 1, 0 });
		// E and F are the only roots whose 6 and m6 shapes hold numbers.
		shapes.put("Em6", new Integer[] { 4, 5, 4, 0 });
		shapes.put("E7", new Integer[] { 1, 0, 2, 0 });
		shapes.put("E7M", new Integer[] { 1, 1, 2, 0 });
		shapes.put("Em7", new Integer[] { 0, 0, 2, 0 });
		shapes.put("Em7M", new Integer[] { 0, 1, 2, 0 });
		shapes.put("Edim7", new Integer[] { 3, 5, 4, 0 });
		shapes.put("E7sus2", new Integer[] { 4, 4, 5, 0 });
		shapes.put("E7sus4", new Integer[] { 4, 0, 0, 0 });
		shapes.put("E7Msus2", new Integer[] { 1, 1, 3, 0 });
		shapes.put("E7Msus4", new Integer[] { 2, 1, 2, 0 });
		shapes.put("E5", new Integer[] { null, null, 2, 0 });
		
		// F
		shapes.put("FM", new Integer[] { 2, 3, 3, 1 });
		// The F shapes share many values with the C# group, but shapeVariants pairs them with 1.
		shapes.put("Fm", new Integer[] { 1, 3, 3, 1 });
		shapes.put("Faug", new Integer[] { 1, 2, 3, null });
		shapes.put("Fdim", new Integer[] { 1, 3, 2, 1 });
		shapes.put("Fsus2", new Integer[] { 0, 3, 3, 1 });
		shapes.put("Fsus4", new Integer[] { 3, 3, 3, 1 });
		// Filled, where most roots leave the 6 shape null.
		shapes.put("F6", new Integer[] { 2, 0, 3, 1 });
		shapes.put("Fm6", new Integer[] { 1, 0, 3, 1 });
		shapes.put("F7", new Integer[] { 2, 1, 3, 1 });
		shapes.put("F7M", new Integer[] { 2, 2, 3, 1 });
		shapes.put("Fm7", new Integer[] { 1, 1, 3, 1 });
		shapes.put("Fm7M", new Integer[] { 1, 2, 3, 1 });
		shapes.put("Fdim7", new Integer[] { 1, 0, 2, 1 });
		shapes.put("F7sus2", new Integer[] { 0, 1, 3, 1 });
		shapes.put("F7sus4", new Integer[] { 3, 1, 3, 1 });
		shapes.put("F7Msus2", new Integer[] { 0, 2, 3, 1 });
		shapes.put("F7Msus4", new Integer[] { 3, 2, 3, 1 });
		shapes.put("F5", new Integer[] { null, null, 3, 1 });
		
		// F# Gb
		shapes.put("F#M", new Integer[] { 3, 4, 4, 2 });
		// For most qualities each F# number is one more than the F number, for example 3, 2, 4, 2
		// against F7's 2, 1, 3, 1; the G shapes below add two.
		shapes.put("F#m", new Integer[] { 2, 4, 4, 2 });
		// Breaks that rule: "Faug" is 1, 2, 3, null.
		shapes.put("F#aug", new Integer[] { null, 0, 1, 2 });
		shapes.put("F#dim", new Integer[] { 2, 4, 3, 2 });
		shapes.put("F#sus2", new Integer[] { null, null, null, null });
		shapes.put("F#sus4", new Integer[] { 4, 4, 4, 2 });
		shapes.put("F#6", new Integer[] { null, null, null, null });
		shapes.put("F#m6", new Integer[] { null, null, null, null });
		shapes.put("F#7", new Integer[] { 3, 2, 4, 2 });
		shapes.put("F#7M", new Integer[] { 3, 3, 4, 2 });
		shapes.put("F#m7", new Integer[] { 2, 2, 4, 2 });
		shapes.put("F#m7M", new Integer[] { 2, 3, 4, 2 });
		shapes.put("F#dim7", new Integer[] { 2, 1, 3, 2 });
		shapes.put("F#7sus2", new Integer[] { null, null, null, null });
		shapes.put("F#7sus4", new Integer[] { 4, 2, 4, 2 });
		shapes.put("F#7Msus2", new Integer[] { null, null, null, null });
		shapes.put("F#7Msus4", new Integer[] { 4, 3, 4, 2 });
		shapes.put("F#5", new Integer[] { null, null, 4, 2 });

		// The Gb group repeats the F# shapes key for key.
		shapes.put("GbM", new Integer[] { 3, 4, 4, 2 });
		shapes.put("Gbm", new Integer[] { 2, 4, 4, 2 });
		shapes.put("Gbaug", new Integer[] { null, 0, 1, 2 });
		shapes.put("Gbdim", new Integer[] { 2, 4, 3, 2 });
		shapes.put("Gbsus2", new Integer[] { null, null, null, null });
		shapes.put("Gbsus4", new Integer[] { 4, 4, 4, 2 });
		shapes.put("Gb6", new Integer[] { null, null, null, null });
		shapes.put("Gbm6", new Integer[] { null, null, null, null });
		shapes.put("Gb7", new Integer[] { 3, 2, 4, 2 });
		shapes.put("Gb7M", new Integer[] { 3, 3, 4, 2 });
		shapes.put("Gbm7", new Integer[] { 2, 2, 4, 2 });
		shapes.put("Gbm7M", new Integer[] { 2, 3, 4, 2 });
		shapes.put("Gbdim7", new Integer[] { 2, 1, 3, 2 });
		shapes.put("Gb7sus2", new Integer[] { null, null, null, null });
		shapes.put("Gb7sus4", new Integer[] { 4, 2, 4, 2 });
		shapes.put("Gb7Msus2", new Integer[] { null, null, null, null });
		shapes.put("Gb7Msus4", new Integer[] { 4, 3, 4, 2 });
		shapes.put("Gb5", new Integer[] { null, null, 4, 2 });

		// G 
		shapes.put("GM", new Integer[] {4, 5, 5, 3});
		// Two more than "Fm" in every slot.
		shapes.put("Gm", new Integer[] {3, 5, 5, 3});
		shapes.put("Gaug", new Integer[] { null, 1, 2, 3 });
		shapes.put("Gdim", new Integer[] {3, 5, 4, 3});
		shapes.put("Gsus2", new Integer[] {null, 0, 0, 3});
		shapes.put("Gsus4", new Integer[] {5, 5, 5, 3});
		shapes.put("G6", new Integer[] { null,null, null, null });
		shapes.put("Gm6", new Integer[] { null, null, null, null });
		shapes.put("G7", new Integer[] {4, 3, 5, 3});
		shapes.put("G7M", new Integer[] {4, 4, 5, 3});
		shapes.put("Gm7", new Integer[] {3, 3, 5, 3});
		shapes.put("Gm7M", new Integer[] { 3, 4, 5, 3 });
		shapes.put("Gdim7", new Integer[] {3, 2, 4, 3});
		shapes.put("G7sus2", new Integer[] { null, null, null, null });
		shapes.put("G7sus4", new Integer[] {5, 3, 5, 3});
		shapes.put("G7Msus2", new Integer[] { null, null, null, null });
		shapes.put("G7Msus4", new Integer[] { 5, 4, 5, 3 });
		shapes.put("G5", new Integer[] {null, null, 5, 3});
		
		// G# Ab
		shapes.put("G#M", new Integer[] {2, 3, 3, 1});
		// The G# shapes match the C# group's for most qualities.
		shapes.put("G#m", new Integer[] {1, 3, 3, 1});
		shapes.put("G#aug", new Integer[] {null, 2, 3, 4});
		// Leading null, then 0, 2, 4.
		shapes.put("G#dim", new Integer[] {null, 0, 2, 4});
		shapes.put("G#sus2", new Integer[] {null, null, null, null});
		shapes.put("G#sus4", new Integer[] {3, 3, 3, 1});
		shapes.put("G#6", new Integer[] {null, null, null, null});
		shapes.put("G#m6", new Integer[] {null, null, null, null});
		shapes.put("G#7", new Integer[] {2, 1, 3, 1});
		shapes.put("G#7M", new Integer[] {2, 2, 3, 1});
		shapes.put("G#m7", new Integer[] {1, 1, 3, 1});
		shapes.put("G#m7M", new Integer[] {1, 2, 3, 1 });
		shapes.put("G#dim7", new Integer[] {4, 3, 5, 4});
		shapes.put("G#7sus2", new Integer[] {null, null, null, null});
		shapes.put("G#7sus4", new Integer[] {3, 1, 3, 1});
		shapes.put("G#7Msus2", new Integer[] {null, null, null, null});
		shapes.put("G#7Msus4", new Integer[] {3, 2, 3, 1 });
		shapes.put("G#5", new Integer[] {null, null, 3, 1});
		
		// The Ab group repeats the G# shapes key for key.
		shapes.put("AbM", new Integer[] {2, 3, 3, 1});
		shapes.put("Abm", new Integer[] {1, 3, 3, 1});
		shapes.put("Abaug", new Integer[] {null, 2, 3, 4});
		shapes.put("Abdim", new Integer[] {null, 0, 2, 4});
		shapes.put("Absus2", new Integer[] {null, null, null, null});
		shapes.put("Absus4", new Integer[] {3, 3, 3, 1});
		shapes.put("Ab6", new Integer[] {null, null, null, null});
		shapes.put("Abm6", new Integer[] {null, null, null, null});
		shapes.put("Ab7", new Integer[] {2, 1, 3, 1});
		shapes.put("Ab7M", new Integer[] {2, 2, 3, 1});
		shapes.put("Abm7", new Integer[] {1, 1, 3, 1});
		shapes.put("Abm7M", new Integer[] {1, 2, 3, 1 });
		shapes.put("Abdim7", new Integer[] {4, 3, 5, 4});
		shapes.put("Ab7sus2", new Integer[] {null, null, null, null});
		shapes.put("Ab7sus4", new Integer[] {3, 1, 3, 1});
		shapes.put("Ab7Msus2", new Integer[] {null, null, null, null});
		shapes.put("Ab7Msus4", new Integer[] {3, 2, 3, 1 });
		shapes.put("Ab5", new Integer[] {null, null, 3, 1});
		
		// A
		shapes.put("AM", new Integer[] { 2, 3, 3, 1 });
		// Same values as "C#m", "Dm" and "D#m".
		shapes.put("Am", new Integer[] { 1, 3, 3, 1 });
		shapes.put("Aaug", new Integer[] { null, 3, 4, 5 });
		shapes.put("Adim", new Integer[] { 1, 3, 2, 1 });
		// A sus2 shape with a trailing null, filled where most roots leave sus2 null.
		shapes.put("Asus2", new Integer[] { 4, 2, 0, null });
		shapes.put("Asus4", new Integer[] { 3, 3, 3, 1 });
		shapes.put("A6", new Integer[] { null, null, null, null });
		shapes.put("Am6", new Integer[] { null, null, null, null });
		shapes.put("A7", new Integer[] { 2, 1, 3, 1 });
		shapes.put("A7M", new Integer[] { 2, 2, 3, 1 });
		shapes.put("Am7", new Integer[] { 1, 1, 3, 1 });
		shapes.put("Am7M", new Integer[] { 1, 2, 3, 1 });
		shapes.put("Adim7", new Integer[] { 2, 1, 3, 2 });
		shapes.put("A7sus2", new Integer[] { null, null, null, null });
		shapes.put("A7sus4", new Integer[] { 3, 1, 3, 1 });
		shapes.put("A7Msus2", new Integer[] { null, null, null, null });
		shapes.put("A7Msus4", new Integer[] { 3, 2, 3, 1 });
		shapes.put("A5", new Integer[] { null, 2, 0, null });
		
		// A# Bb
		shapes.put("A#M", new Integer[] {2, 3, 3, 1});
		// The A# shapes match the A group's for most qualities.
		shapes.put("A#m", new Integer[] {1, 3, 3, 1});
		shapes.put("A#aug", new Integer[] {null, 2, 3, 4});
		shapes.put("A#dim", new Integer[] {1, 3, 2, 1});
		shapes.put("A#sus2", new Integer[] {null, null, null, null});
		shapes.put("A#sus4", new Integer[] {3, 3, 3, 1});
		shapes.put("A#6", new Integer[] {null, null, null, null});
		shapes.put("A#m6", new Integer[] {null, null, null, null});
		shapes.put("A#7", new Integer[] {2, 1, 3, 1});
		shapes.put("A#7M", new Integer[] {2, 2, 3, 1});
		shapes.put("A#m7", new Integer[] {1, 1, 3, 1});
		shapes.put("A#m7M", new Integer[] {1, 2, 3, 1 });
		shapes.put("A#dim7", new Integer[] {2, 1, 3, 2});
		shapes.put("A#7sus2", new Integer[] {null, null, null, null});
		shapes.put("A#7sus4", new Integer[] {3, 1, 3, 1});
		shapes.put("A#7Msus2", new Integer[] {null, null, null, null});
		shapes.put("A#7Msus4", new Integer[] {3, 2, 3, 1 });
		shapes.put("A#5", new Integer[] {null, 3, 1, null});
		
		// The Bb group repeats the A# shapes key for key.
		shapes.put("BbM", new Integer[] {2, 3, 3, 1});
		shapes.put("Bbm", new Integer[] {1, 3, 3, 1});
		shapes.put("Bbaug", new Integer[] {null, 2, 3, 4});
		shapes.put("Bbdim", new Integer[] {1, 3, 2, 1});
		shapes.put("Bbsus2", new Integer[] {null, null, null, null});
		shapes.put("Bbsus4", new Integer[] {3, 3, 3, 1});
		shapes.put("Bb6", new Integer[] {null, null, null, null});
		shapes.put("Bbm6", new Integer[] {null, null, null, null});
		shapes.put("Bb7", new Integer[] {2, 1, 3, 1});
		shapes.put("Bb7M", new Integer[] {2, 2, 3, 1});
		shapes.put("Bbm7", new Integer[] {1, 1, 3, 1});
		shapes.put("Bbm7M", new Integer[] {1, 2, 3, 1 });
		shapes.put("Bbdim7", new Integer[] {2, 1, 3, 2});
		shapes.put("Bb7sus2", new Integer[] {null, null, null, null});
		shapes.put("Bb7sus4", new Integer[] {3, 1, 3, 1});
		shapes.put("Bb7Msus2", new Integer[] {null, null, null, null});
		shapes.put("Bb7Msus4", new Integer[] {3, 2, 3, 1 });
		shapes.put("Bb5", new Integer[] {null, 3, 1, null});
		
		// B
		shapes.put("BM", new Integer[] {2, 3, 3, 1});
		// Same values as "Am" and "A#m".
		shapes.put("Bm", new Integer[] {1, 3, 3, 1});
		// A trailing null after 0, 1, 2.
		shapes.put("Baug", new Integer[] {0, 1, 2, null});
		shapes.put("Bdim", new Integer[] {1, 3, 2, 1});
		shapes.put("Bsus2", new Integer[] {null, null, null, null});
		shapes.put("Bsus4", new Integer[] {3, 3, 3, 1});
		shapes.put("B6", new Integer[] {null, null, null, null});
		shapes.put("Bm6", new Integer[] {null, null, null, null});
		shapes.put("B7", new Integer[] {2, 1, 3, 1});
		shapes.put("B7M", new Integer[] {2, 2, 3, 1});
		shapes.put("Bm7", new Integer[] {1, 1, 3, 1});
		shapes.put("Bm7M", new Integer[] {1, 2, 3, 1 });
		shapes.put("Bdim7", new Integer[] {2, 1, 3, 2});
		shapes.put("B7sus2", new Integer[] {null, null, null, null});
		shapes.put("B7sus4", new Integer[] {3, 1, 3, 1});
		shapes.put("B7Msus2", new Integer[] {null, null, null, null});
		shapes.put("B7Msus4", new Integer[] {3, 2, 3, 1 });
		// Last put of the method.
		shapes.put("B5", new Integer[] {null, 4, 2, null} );
		
	}
	
	/**
	 * Puts one Integer per shapes key. Where the same four values are stored under several roots,
	 * this number is what differs, and along the roots G#, A, A#, B, C, C#, D, D# it rises by one
	 * per root, with both spellings of a pitch sharing a value: the 2, 1, 3, 1 seventh shape gets
	 * 4, 5, 6, 7, 8, 9, 10 and 11. All-null shapes are paired with 1.
	 */
	static void populateShapeVariants(){
		
		// C shapes that are shared with other roots get 8; the rest get 1.
		shapeVariants.put("CM", 1);
		shapeVariants.put("Cm", 1);
		shapeVariants.put("Caug", 1);
		// 8; the same 1, 3, 2, 1 shape gets 10 under D, 11 under D#, 5 under A, 6 under A# and 7
		// under B.
		shapeVariants.put("Cdim", 8);
		shapeVariants.put("Csus2", 1);
		shapeVariants.put("Csus4", 1);
		shapeVariants.put("C6", 1);
		shapeVariants.put("Cm6", 1);
		shapeVariants.put("C7", 8);
		shapeVariants.put("C7M", 8);
		shapeVariants.put("Cm7", 8);
		shapeVariants.put("Cm7M", 8);
		// 7, one below the 8 of "C7"; dim7 sits one below the "7" value under C, C#, D, D#, A, A#
		// and B.
		shapeVariants.put("Cdim7", 7);
		shapeVariants.put("C7sus2", 1);
		shapeVariants.put("C7sus4", 8);		
		shapeVariants.put("C7Msus2", 1);
		shapeVariants.put("C7Msus4", 8);
		shapeVariants.put("C5", 1);
		
		// C#, Db
		
		shapeVariants.put("C#M", 9);
		shapeVariants.put("C#m", 9);
		shapeVariants.put("C#aug", 1);
		shapeVariants.put("C#dim", 1);
		shapeVariants.put("C#sus2", 1);
		shapeVariants.put("C#sus4", 9);
		shapeVariants.put("C#6", 1);
		shapeVariants.put("C#m6", 1);
		shapeVariants.put("C#7", 9);
		shapeVariants.put("C#7M", 9);
		shapeVariants.put("C#m7", 9);
		shapeVariants.put("C#m7M", 9);
		shapeVariants.put("C#dim7", 8);
		shapeVariants.put("C#7sus2", 1);
		shapeVariants.put("C#7sus4", 9);
		shapeVariants.put("C#7Msus2", 1);
		shapeVariants.put("C#7Msus4", 9);
		// 4, for a shape no other root shares.
		shapeVariants.put("C#5", 4);
		
		// The Db group repeats the C# values key for key.
		shapeVariants.put("DbM", 9);
		shapeVariants.put("Dbm", 9);
		shapeVariants.put("Dbaug", 1);
		shapeVariants.put("Dbdim", 1);
		shapeVariants.put("Dbsus2", 1);
		shapeVariants.put("Dbsus4", 9);
		shapeVariants.put("Db6", 1);
		shapeVariants.put("Dbm6", 1);
		shapeVariants.put("Db7", 9);
		shapeVariants.put("Db7M", 9);
		shapeVariants.put("Dbm7", 9);
		shapeVariants.put("Dbm7M", 9);
		shapeVariants.put("Dbdim7", 8);
		shapeVariants.put("Db7sus2", 1);
		shapeVariants.put("Db7sus4", 9);
		shapeVariants.put("Db7Msus2", 1);
		shapeVariants.put("Db7Msus4", 9);
		shapeVariants.put("Db5", 4);
		
		// D
		shapeVariants.put("DM", 10);
		// 10, for the shape that C# pairs with 9.
		shapeVariants.put("Dm", 10);
		// 1, for a shape that is not shared.
		shapeVariants.put("Daug", 1);
		shapeVariants.put("Ddim", 10);
		shapeVariants.put("Dsus2", 1);
		shapeVariants.put("Dsus4", 10);
		shapeVariants.put("D6", 1);
		shapeVariants.put("Dm6", 1);
		shapeVariants.put("D7", 10);
		shapeVariants.put("D7M", 10);
		shapeVariants.put("Dm7", 10);
		shapeVariants.put("Dm7M", 10);
		shapeVariants.put("Ddim7", 9);
		shapeVariants.put("D7sus2", 1);
		shapeVariants.put("D7sus4", 10);
		shapeVariants.put("D7Msus2", 1);
		shapeVariants.put("D7Msus4", 10);
		shapeVariants.put("D5", 1);
		
		// D# Eb
		shapeVariants.put("D#M", 11);
		// 11, the top of the run that starts at 4 under G#.
		shapeVariants.put("D#m", 11);
		// 4, also given to A#aug.
		shapeVariants.put("D#aug", 4);
		shapeVariants.put("D#dim", 11);
		shapeVariants.put("D#sus2", 1);
		shapeVariants.put("D#sus4", 11);
		shapeVariants.put("D#6", 1);
		shapeVariants.put("D#m6", 1);
		shapeVariants.put("D#7", 11);
		shapeVariants.put("D#7M", 11);
		shapeVariants.put("D#m7", 11);
		shapeVariants.put("D#m7M", 11);
		shapeVariants.put("D#dim7", 10);
		shapeVariants.put("D#7sus2", 1);
		shapeVariants.put("D#7sus4", 11);
		shapeVariants.put("D#7Msus2", 1);
		shapeVariants.put("D#7Msus4", 11);
		shapeVariants.put("D#5", 1);
		
		// The Eb group repeats the D# values key for key.
		shapeVariants.put("EbM", 11);
		shapeVariants.put("Ebm", 11);
		shapeVariants.put("Ebaug", 4);
		shapeVariants.put("Ebdim", 11);
		shapeVariants.put("Ebsus2", 1);
		shapeVariants.put("Ebsus4", 11);
		shapeVariants.put("Eb6", 1);
		shapeVariants.put("Ebm6", 1);
		shapeVariants.put("Eb7", 11);
		shapeVariants.put("Eb7M", 11);
		shapeVariants.put("Ebm7", 11);
		shapeVariants.put("Ebm7M", 11);
		shapeVariants.put("Ebdim7", 10);
		shapeVariants.put("Eb7sus2", 1);
		shapeVariants.put("Eb7sus4", 11);
		shapeVariants.put("Eb7Msus2", 1);
		shapeVariants.put("Eb7Msus4", 11);
		shapeVariants.put("Eb5", 1);
		
		// E
		shapeVariants.put("EM", 1);
		// All E values are 1 except "E6" and "E7Msus2".
		shapeVariants.put("Em", 1);
		shapeVariants.put("Eaug", 1);
		shapeVariants.put("Edim", 1);
		shapeVariants.put("Esus2", 1);
		shapeVariants.put("Esus4", 1);
		// 4, among the otherwise all-1 E group.
		shapeVariants.put("E6", 4);
		shapeVariants.put("Em6", 1);
		shapeVariants.put("E7", 1);
		shapeVariants.put("E7M", 1);
		shapeVariants.put("Em7", 1);
		shapeVariants.put("Em7M", 1);
		shapeVariants.put("Edim7", 1);
		shapeVariants.put("E7sus2", 1);
		shapeVariants.put("E7sus4", 1);
		shapeVariants.put("E7Msus2", 4);
		shapeVariants.put("E7Msus4", 1);
		shapeVariants.put("E5", 1);
		
		// F
		shapeVariants.put("FM", 1);
		// 1, although the same 1, 3, 3, 1 shape gets 9 under C#.
		shapeVariants.put("Fm", 1);
		// 6, the only F value other than 1.
		shapeVariants.put("Faug", 6);
		shapeVariants.put("Fdim", 1);
		shapeVariants.put("Fsus2", 1);
		shapeVariants.put("Fsus4", 1);
		shapeVariants.put("F6", 1);
		shapeVariants.put("Fm6", 1);
		shapeVariants.put("F7", 1);
		shapeVariants.put("F7M", 1);
		shapeVariants.put("Fm7", 1);
		shapeVariants.put("Fm7M", 1);
		shapeVariants.put("Fdim7", 1);
		shapeVariants.put("F7sus2", 1);
		shapeVariants.put("F7sus4", 1);
		shapeVariants.put("F7Msus2", 1);
		shapeVariants.put("F7Msus4", 1);
		shapeVariants.put("F5", 1);
		
		// F# Gb
		shapeVariants.put("F#M", 1);
		// Every F# value is 1.
		shapeVariants.put("F#m", 1);
		shapeVariants.put("F#aug", 1);
		shapeVariants.put("F#dim", 1);
		shapeVariants.put("F#sus2", 1);
		shapeVariants.put("F#sus4", 1);
		shapeVariants.put("F#6", 1);
		shapeVariants.put("F#m6", 1);
		shapeVariants.put("F#7", 1);
		shapeVariants.put("F#7M", 1);
		shapeVariants.put("F#m7", 1);
		shapeVariants.put("F#m7M", 1);
		shapeVariants.put("F#dim7", 1);
		shapeVariants.put("F#7sus2", 1);
		shapeVariants.put("F#7sus4", 1);
		shapeVariants.put("F#7Msus2", 1);
		shapeVariants.put("F#7Msus4", 1);
		shapeVariants.put("F#5", 1);
		
		// The Gb group repeats the F# values key for key.
		shapeVariants.put("GbM", 1);
		shapeVariants.put("Gbm", 1);
		shapeVariants.put("Gbaug", 1);
		shapeVariants.put("Gbdim", 1);
		shapeVariants.put("Gbsus2", 1);
		shapeVariants.put("Gbsus4", 1);
		shapeVariants.put("Gb6", 1);
		shapeVariants.put("Gbm6", 1);
		shapeVariants.put("Gb7", 1);
		shapeVariants.put("Gb7M", 1);
		shapeVariants.put("Gbm7", 1);
		shapeVariants.put("Gbm7M", 1);
		shapeVariants.put("Gbdim7", 1);
		shapeVariants.put("Gb7sus2", 1);
		shapeVariants.put("Gb7sus4", 1);
		shapeVariants.put("Gb7Msus2", 1);
		shapeVariants.put("Gb7Msus4", 1);
		shapeVariants.put("Gb5", 1);
		
		// G
		shapeVariants.put("GM", 1);
		// Every G value is 1.
		shapeVariants.put("Gm", 1);
		shapeVariants.put("Gaug", 1);
		shapeVariants.put("Gdim", 1);
		shapeVariants.put("Gsus2", 1);
		shapeVariants.put("Gsus4", 1);
		shapeVariants.put("G6", 1);
		shapeVariants.put("Gm6", 1);
		shapeVariants.put("G7", 1);
		shapeVariants.put("G7M", 1);
		shapeVariants.put("Gm7", 1);
		shapeVariants.put("Gm7M", 1);
		shapeVariants.put("Gdim7", 1);
		shapeVariants.put("G7sus2", 1);
		shapeVariants.put("G7sus4", 1);
		shapeVariants.put("G7Msus2", 1);
		shapeVariants.put("G7Msus4", 1);
		shapeVariants.put("G5", 1);
		
		
		// G# Ab
		shapeVariants.put("G#M", 4);
		// 4, the start of the run that ends at 11 under D#.
		shapeVariants.put("G#m", 4);
		shapeVariants.put("G#aug", 1);
		shapeVariants.put("G#dim", 1);
		shapeVariants.put("G#sus2", 1);
		shapeVariants.put("G#sus4", 4);
		shapeVariants.put("G#6", 1);
		shapeVariants.put("G#m6", 1);
		shapeVariants.put("G#7", 4);
		shapeVariants.put("G#7M", 4);
		shapeVariants.put("G#m7", 4);
		shapeVariants.put("G#m7M", 4);
		// 1, for a dim7 shape no other root shares.
		shapeVariants.put("G#dim7", 1);
		shapeVariants.put("G#7sus2", 1);
		shapeVariants.put("G#7sus4", 4);
		shapeVariants.put("G#7Msus2", 1);
		shapeVariants.put("G#7Msus4", 4);
		shapeVariants.put("G#5", 4);
		
		// The Ab group repeats the G# values key for key.
		shapeVariants.put("AbM", 4);
		shapeVariants.put("Abm", 4);
		shapeVariants.put("Abaug", 1);
		shapeVariants.put("Abdim", 1);
		shapeVariants.put("Absus2", 1);
		shapeVariants.put("Absus4", 4);
		shapeVariants.put("Ab6", 1);
		shapeVariants.put("Abm6", 1);
		shapeVariants.put("Ab7", 4);
		shapeVariants.put("Ab7M", 4);
		shapeVariants.put("Abm7", 4);
		shapeVariants.put("Abm7M", 4);
		shapeVariants.put("Abdim7", 1);
		shapeVariants.put("Ab7sus2", 1);
		shapeVariants.put("Ab7sus4", 4);
		shapeVariants.put("Ab7Msus2", 1);
		shapeVariants.put("Ab7Msus4", 4);
		shapeVariants.put("Ab5", 4);
		
		// A
		shapeVariants.put("AM", 5);
		// 5, one more than "G#m".
		shapeVariants.put("Am", 5);
		shapeVariants.put("Aaug", 1);
		shapeVariants.put("Adim", 5);
		shapeVariants.put("Asus2", 1);
		shapeVariants.put("Asus4", 5);
		shapeVariants.put("A6", 1);
		shapeVariants.put("Am6", 1);
		shapeVariants.put("A7", 5);
		shapeVariants.put("A7M", 5);
		shapeVariants.put("Am7", 5);
		shapeVariants.put("Am7M", 5);
		// 4, one below the 5 of "A7".
		shapeVariants.put("Adim7", 4);
		shapeVariants.put("A7sus2", 1);
		shapeVariants.put("A7sus4", 5);
		shapeVariants.put("A7Msus2", 1);
		shapeVariants.put("A7Msus4", 5);
		shapeVariants.put("A5", 1);
		
		// A# Bb
		shapeVariants.put("A#M", 6);
		// 6, one more than "Am".
		shapeVariants.put("A#m", 6);
		// 4, as for "D#aug".
		shapeVariants.put("A#aug", 4);
		shapeVariants.put("A#dim", 6);
		shapeVariants.put("A#sus2", 1);
		shapeVariants.put("A#sus4", 6);
		shapeVariants.put("A#6", 1);
		shapeVariants.put("A#m6", 1);
		shapeVariants.put("A#7", 6);
		shapeVariants.put("A#7M", 6);
		shapeVariants.put("A#m7", 6);
		shapeVariants.put("A#m7M", 6);
		shapeVariants.put("A#dim7", 5);
		shapeVariants.put("A#7sus2", 1);
		shapeVariants.put("A#7sus4", 6);
		shapeVariants.put("A#7Msus2", 1);
		shapeVariants.put("A#7Msus4", 6);
		shapeVariants.put("A#5", 1);
		
		// The Bb group repeats the A# values key for key.
		shapeVariants.put("BbM", 6);
		shapeVariants.put("Bbm", 6);
		shapeVariants.put("Bbaug", 4);
		shapeVariants.put("Bbdim", 6);
		shapeVariants.put("Bbsus2", 1);
		shapeVariants.put("Bbsus4", 6);
		shapeVariants.put("Bb6", 1);
		shapeVariants.put("Bbm6", 1);
		shapeVariants.put("Bb7", 6);
		shapeVariants.put("Bb7M", 6);
		shapeVariants.put("Bbm7", 6);
		shapeVariants.put("Bbm7M", 6);
		shapeVariants.put("Bbdim7", 5);
		shapeVariants.put("Bb7sus2", 1);
		shapeVariants.put("Bb7sus4", 6);
		shapeVariants.put("Bb7Msus2", 1);
		shapeVariants.put("Bb7Msus4", 6);
		shapeVariants.put("Bb5", 1);
		
		// B
		shapeVariants.put("BM", 7);
		// 7, one more than "A#m".
		shapeVariants.put("Bm", 7);
		shapeVariants.put("Baug", 1);
		shapeVariants.put("Bdim", 7);
		shapeVariants.put("Bsus2", 1);
		shapeVariants.put("Bsus4", 7);
		shapeVariants.put("B6", 1);
		shapeVariants.put("Bm6", 1);
		shapeVariants.put("B7", 7);
		shapeVariants.put("B7M", 7);
		shapeVariants.put("Bm7", 7);
		shapeVariants.put("Bm7M", 7);
		// 6, one below the 7 of "B7".
		shapeVariants.put("Bdim7", 6);
		shapeVariants.put("B7sus2", 1);
		shapeVariants.put("B7sus4", 7);
		shapeVariants.put("B7Msus2", 1);
		shapeVariants.put("B7Msus4", 7);
		// Last put of the method.
		shapeVariants.put("B5", 1);
		
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o){
		// Starts false so that a null argument, which skips the block below, reports not equal.
		boolean result = false;
		if(o != null){
			// Casts to ChordData so the other object's three fields can be read directly.
			ChordData other = (ChordData)o;
			// Equal only when root, quality and extension all match by String.equals; hashCode
			// combines exactly these three fields, so equal instances produce equal hash codes as
			// HashMap and HashSet require.
			if(root.equals(other.root) &&
				quality.equals(other.quality) &&
				extension.equals(other.extension))
				result = true;
		}
		
		// Single exit, so the false start value stands unless all three comparisons pass.
		return result;
	}
	

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode(){
		// Starts at 17 and folds in each field with multiplier 31, so field order affects the
		// result. For root "C", quality "M" and extension "9": 31 × 17 + 67 = 594, then 31 × 594 +
		// 77 = 18491, then 31 × 18491 + 57 = 573278.
		int result = 17;
		// A null field adds 0 instead of calling hashCode on it.
		result = 31 * result + (root == null ? 0 : root.hashCode());
		result = 31 * result + (quality == null ? 0 : quality.hashCode());
		result = 31 * result + (extension == null ? 0 : extension.hashCode());
		// int arithmetic wraps on overflow with longer strings, which leaves a valid hash code.
		return result;
	}

	/**
	 * Stays protected, so only this package and subclasses can call it. Because the class
	 * implements Cloneable, Object.clone does not throw the declared exception for it.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Object.clone copies each field into a new object of the same runtime class; the copy
		// shares the three String references, and since Strings are immutable the copy behaves
		// independently. The static tables are not part of an instance and are not copied.
		return super.clone();
	}

	/**
	 * Public and mutable; equals and hashCode read them, so changing one after the object is used
	 * as a HashMap key or HashSet element changes its hash and the collection can no longer find
	 * it. Joined as root + quality + extension they take the form of the fingerings keys: "C#",
	 * "m7M" and "9" give "C#m7M9", which maps to 3, 1, 1, 2, 3, 1 with offset 9.
	 */
	public String root, quality, extension;
}
