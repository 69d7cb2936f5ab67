/*
 * Draws one 50-by-50 square of the editor palette and reacts to taps on it; all shared state lives
 * on the owning EditActivity. A view is either a slot (noteSelect, addoneSelect, chordSelect,
 * ornamentSelect, strengthSelect, measureSelect) that shows the current choice for one category,
 * or a palette entry whose tap can write its SymbolType into the matching slot through setType.
 * onDraw paints a chord thumbnail or a notation symbol, then a grey overlay when disabled, a
 * border on the slot that is editActivity.selectedView, and a tint plus a corner triangle on
 * entries whose type matches the selected view. Tapping a slot toggles its panel group, and
 * showing one hides the others; a long press hands the view to editActivity.editComponent. setType
 * also clears the static pending state kept by Slur and Hairpin when a slot leaves a slur or
 * hairpin type.
 */
package com.fensanex.GuitarNotation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fensanex.GuitarNotation.chart.ChordChart;
import com.fensanex.GuitarNotation.chord.ChordChartDrawer;
import com.fensanex.GuitarNotation.editor.NotationSymbolPainter;
import com.fensanex.GuitarNotation.editor.SymbolType;
import com.fensanex.GuitarNotation.marking.Slur;
import com.fensanex.GuitarNotation.symbols.Hairpin;

// Chart/notation component like note, dot symbol, etc.
public class ComponentView extends View
{
	/**
	 * Owning activity, set by casting the context in the one-argument constructor; the
	 * two-argument constructor leaves it unset, while onDraw and the click listener read it on
	 * every call.
	 */
	public EditActivity editActivity;
	// Tells if highlighted
	public boolean highlighted = false;

	// Type of symbol to draw
	public SymbolType type;
	// Tells chord data if type is ChordChart
	public ChordChart chordData;

	/**
	 * The context must be an EditActivity or the cast below throws ClassCastException. The view
	 * starts as a chord-chart view, so chordData must be assigned before the first draw, because
	 * onDraw calls chordData.drawThumbnail for that type.
	 */
	public ComponentView(Context context)
	{
		super(context);

		editActivity = (EditActivity) context;

		// editActivity is assigned first because setType may use it for redraws; here the old type
		// is still null, so the slur and hairpin cancel branch is skipped.
		setType(SymbolType.ChordChart);

		// Each side is 50 layout units times the screen density, truncated to int; at density 1.5
		// that is 75 by 75 pixels, which matches the 50-unit coordinates onDraw uses after scaling
		// the canvas.
		setLayoutParams(new ViewGroup.LayoutParams((int) (50 * EditActivity.density), (int) (50 * EditActivity.density)));

		MainActivity.setViewBackground(this);

		setOnClickListener(clickListener);

		// Returning true consumes the long press, so the click listener does not also run for the
		// same touch; select itself ignores ChordAdd views.
		setLongClickable(true);
		setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				select();
				return true;
			}
		});
	}

	/**
	 * Inflation constructor: unlike the one above, it sets no editActivity, type or long-press
	 * handler, only the background and the click listener.
	 */
	public ComponentView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		MainActivity.setViewBackground(this);

		setOnClickListener(clickListener);
	}

	/**
	 * Any change away from Slur, Dim or Cresc cancels a half-built slur or hairpin, including
	 * setting the same type again, because only the old type is tested. Palette buttons reach this
	 * through the slot's setType, so picking another symbol while a slur start is pending discards
	 * that start.
	 */
	public void setType(SymbolType type)
	{
		SymbolType oldType = this.type;

		// Update type
		this.type = type;

		// If changed from slur / diminuendo / crescendo
		if (oldType == SymbolType.Slur || oldType == SymbolType.Dim || oldType == SymbolType.Cresc)
		{
			// If we have a selection in progress
			if (Slur.pendingStart != null || Hairpin.defaultWidth != null)
			{
				// Cancel it
				Slur.pendingStart = null;
				// All three hairpin fields are cleared together although only defaultWidth is
				// tested, so the left and right values never outlive a cancelled width.
				Hairpin.defaultWidth = null;
				Hairpin.defaultLeft = null;
				Hairpin.defaultRight = null;
				// Both the current page's inner view and the activity's own innerView are redrawn,
				// so the abandoned partial marking disappears from the score at once.
				editActivity.pages.get(editActivity.currentPage).innerView.redraw();
				editActivity.innerView.redraw();
			}
		}
	}

	// Redraw when the enabled state changes
	@Override
	public void setEnabled(boolean enabled)
	{
		// invalidate is needed because the disabled grey overlay is only painted in onDraw.
		super.setEnabled(enabled);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// A fresh Paint is made for each frame; its colour and style are changed further down, so
		// each later step that draws with it sets its own colour first.
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		// Grey overlay when disabled
		if (isEnabled() == true)
		{
		} else
		{
			// Drawn before the density scale is applied, so getWidth and getHeight in pixels cover
			// the whole view.
			paint.setColor(0x55808080);
			canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		}

		// Reset color and get edit image paint
		paint.setColor(Color.BLACK);
		// Separate paint for the selection border. Its stroke width of 4 is in the scaled units
		// set just below, so at density 2 the border is 8 pixels wide.
		Paint editPaint = new Paint();
		editPaint.setColor(0xc8c5321d);
		editPaint.setStrokeWidth(4);

		// Scaling first and saving after means restore returns to the scaled state rather than the
		// unscaled one, so the border lines drawn after restore still use 0 to 50 coordinates.
		canvas.scale(EditActivity.density, EditActivity.density);
		canvas.save();

		if (type == SymbolType.ChordChart)
		{
			// Draw chord chart
			chordData.drawThumbnail(canvas, paint);

			// The chord slot itself gets only the border. Every other chord thumbnail gets a
			// translucent tint when it refers to the very same ChordChart object as the selected
			// view; the comparison is by reference, not by content.
			if (this == editActivity.chordSelect)
			{
				if (editActivity.selectedView == editActivity.chordSelect)
				{
					// These four lines trace the square from 0,0 to 50,50 clockwise; the same
					// border is repeated for every slot below.
					canvas.drawLine(0, 0, 50, 0, editPaint);
					canvas.drawLine(50, 0, 50, 50, editPaint);
					canvas.drawLine(50, 50, 0, 50, editPaint);
					canvas.drawLine(0, 50, 0, 0, editPaint);
				}
			} else
			{
				// Highlight this chord if it is the same as the selected one
				if (editActivity.selectedView.type == type && type != SymbolType.ChordAdd && chordData == editActivity.selectedView.chordData)
					canvas.drawColor(0x33c5321d);
			}
		} else
		{
			// Not chord chart

			// Draw if there is a type. Draw before highlighted stuff.
			if (type != null)
				NotationSymbolPainter.getInstance().drawSymbol(type, canvas, paint);

			// Undoes whatever transform drawSymbol left on the canvas while keeping the density
			// scale from before the save; the chord branch above never reaches a restore.
			canvas.restore();

			// Draw a border around a slot view when it is the selected one
			if (this == editActivity.noteSelect)
			{
				// Each slot draws its border only while it is editActivity.selectedView; an
				// unselected slot shows just its symbol.
				if (editActivity.selectedView == editActivity.noteSelect)
				{
					canvas.drawLine(0, 0, 50, 0, editPaint);
					canvas.drawLine(50, 0, 50, 50, editPaint);
					canvas.drawLine(50, 50, 0, 50, editPaint);
					canvas.drawLine(0, 50, 0, 0, editPaint);
				}
			} else if (this == editActivity.addoneSelect)
			{
				if (editActivity.selectedView == editActivity.addoneSelect)
				{
					canvas.drawLine(0, 0, 50, 0, editPaint);
					canvas.drawLine(50, 0, 50, 50, editPaint);
					canvas.drawLine(50, 50, 0, 50, editPaint);
					canvas.drawLine(0, 50, 0, 0, editPaint);
				}
			} else if (this == editActivity.chordSelect)
			{
				if (editActivity.selectedView == editActivity.chordSelect)
				{
					canvas.drawLine(0, 0, 50, 0, editPaint);
					canvas.drawLine(50, 0, 50, 50, editPaint);
					canvas.drawLine(50, 50, 0, 50, editPaint);
					canvas.drawLine(0, 50, 0, 0, editPaint);
				}
			} else if (this == editActivity.ornamentSelect)
			{
				if (editActivity.selectedView == editActivity.ornamentSelect)
				{
					canvas.drawLine(0, 0, 50, 0, editPaint);
					canvas.drawLine(50, 0, 50, 50, editPaint);
					canvas.drawLine(50, 50, 0, 50, editPaint);
					canvas.drawLine(0, 50, 0, 0, editPaint);
				}
			} else if (this == editActivity.strengthSelect)
			{
				if (editActivity.selectedView == editActivity.strengthSelect)
				{
					canvas.drawLine(0, 0, 50, 0, editPaint);
					canvas.drawLine(50, 0, 50, 50, editPaint);
					canvas.drawLine(50, 50, 0, 50, editPaint);
					canvas.drawLine(0, 50, 0, 0, editPaint);
				}
			} else if (this == editActivity.measureSelect)
			{
				// The measure slot showing Lyrics is greyed when lyricsBtn is disabled, even when
				// the slot itself is enabled; the colour is set back to black afterwards.
				if (editActivity.measureSelect.type == SymbolType.Lyrics)
					if (editActivity.lyricsBtn.isEnabled() == false)
					{
						paint.setColor(0x55808080);
						canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
						paint.setColor(Color.BLACK);
					}
				if (editActivity.selectedView == editActivity.measureSelect)
				{
					canvas.drawLine(0, 0, 50, 0, editPaint);
					canvas.drawLine(50, 0, 50, 50, editPaint);
					canvas.drawLine(50, 50, 0, 50, editPaint);
					canvas.drawLine(0, 50, 0, 0, editPaint);
				}
			} else
			{
				// Not a slot view. Highlight it when it has the same type as the selected view.
				if (editActivity.selectedView.type == type && type != SymbolType.ChordAdd)
				{
					// A view that is not a slot gets the same translucent tint used for chord
					// thumbnails when its type equals the selected view's type; ChordAdd never
					// gets it.
					canvas.drawColor(0x33c5321d);

					// Draw a top-right arrow for highlighted views
					if (highlighted == true)
					{
						// The triangle has corners (48,2), (48,10) and (40,2), an 8-unit right
						// triangle in the top-right corner. It is filled with the accent colour
						// when the type matches and with light grey in the branch below otherwise.
						Path p = new Path();
						p.moveTo(48, 2);
						p.lineTo(48, 10);
						p.lineTo(40, 2);
						p.close();
						paint.setColor(0xffc5321d);
						paint.setStyle(Paint.Style.FILL);
						canvas.drawPath(p, paint);
					}
				} else
				{
					// Not matching the selected type. Draw a grey top-right
					// arrow if highlighted is requested.
					if (highlighted == true)
					{
						Path p = new Path();
						p.moveTo(48, 2);
						p.lineTo(48, 10);
						p.lineTo(40, 2);
						p.close();
						paint.setColor(0xffcccccc);
						paint.setStyle(Paint.Style.FILL);
						canvas.drawPath(p, paint);
					}
				}
			}
		}
	}

	/**
	 * ChordAdd views are never handed to editComponent; for every other type the activity decides
	 * what editing this component involves.
	 */
	public void select()
	{
		if (type == SymbolType.ChordAdd)
			return;

		editActivity.editComponent(this);
	}

	/**
	 * One listener, shared by both constructors. Disabled views ignore taps. The chord slot
	 * toggles its panel, chordAddBtn opens chord configuration, and chord thumbnails fill the
	 * chord slot. A palette entry matching the selected type only reacts for BeatType. Everything
	 * else clears the selection, toggles a slot panel or writes a type into a slot, then redraws.
	 */
	View.OnClickListener clickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if (isEnabled() == false)
				return;

			// If selecting chord
			if (ComponentView.this == editActivity.chordSelect)
			{
				// No return follows this block, so after the toggle the checks below also run for
				// the chord slot; with a ChordChart type it reaches the thumbnail branch, which
				// reassigns its own chordData and clears the selection again.
				editActivity.invalidateSelected();

				// Show chord panel if hidden
				if (editActivity.chordGroup.getVisibility() == View.INVISIBLE)
				{
					// Hide note and dot panels
					editActivity.noteGroup.setVisibility(View.INVISIBLE);
					editActivity.addoneGroup.setVisibility(View.INVISIBLE);
					// Show chord panel
					editActivity.chordGroup.setVisibility(View.VISIBLE);
					// The chord list is refreshed from the slot's current type before select and
					// onComponentSelected run, so the panel reflects the slot when it becomes the
					// edited component.
					editActivity.invalidateChordTypes(editActivity.chordSelect.type);
					select();
					editActivity.ornamentGroup.setVisibility(View.INVISIBLE);
					editActivity.strengthGroup.setVisibility(View.INVISIBLE);
					editActivity.measureGroup.setVisibility(View.INVISIBLE);
					editActivity.onComponentSelected(editActivity.chordSelect);
				}
				// Else hide it
				else
				{
					editActivity.chordGroup.setVisibility(View.INVISIBLE);
				}

				invalidate();
			}

			// If selecting chord config
			if (ComponentView.this == editActivity.chordAddBtn)
			{
				// Start ChordConfigActivity
				Intent i = new Intent(editActivity, ChordConfigActivity.class);

				// Request code 3000 tags the ChordConfigActivity result when Android delivers it
				// back to editActivity's onActivityResult.
				editActivity.startActivityForResult(i, 3000);
			}
			// Else if we clicked a chord chart thumbnail, then put it into
			// the chord slot
			else if (type == SymbolType.ChordChart)
			{
				// First update chord slot type
				editActivity.chordSelect.chordData = chordData;
				// The slot receives the same ChordChart reference, not a copy, so both views draw
				// the same object. Assigning type directly skips setType, so no pending slur or
				// hairpin is cancelled here.
				editActivity.chordSelect.type = SymbolType.ChordChart;
				// Now clear selection
				editActivity.invalidateSelected();
				invalidate();
			} else
			{
				// If this is not a slot view and has the same type as the selected view
				if (type == editActivity.selectedView.type && (ComponentView.this != editActivity.noteSelect && ComponentView.this != editActivity.addoneSelect && ComponentView.this != editActivity.ornamentSelect && ComponentView.this != editActivity.strengthSelect && ComponentView.this != editActivity.measureSelect))
				{
					// A palette entry tapped while its type is already the selected type does
					// nothing, except the beat-type entry when the measure slot holds BeatType.
					if (type == SymbolType.BeatType)
					{
						if (editActivity.measureSelect.type == SymbolType.BeatType)
						{
							// Display current bar value in beat string and unit panel
							int i = 0;
							// Linear search for the index of selectedBeats in beatValues: if it is
							// the third entry, i stops at 2. If no entry matches, i ends equal to
							// the array length.
							for (int n : ChordChartDrawer.beatValues)
							{
								if (n == ChordChartDrawer.selectedBeats)
									break;
								i++;
							}
							editActivity.beatsPicker.setSelection(i);

							i = 0;
							// The same search for selectedBeatType in beatTypeValues, reusing i
							// after it is reset to 0.
							for (int n : ChordChartDrawer.beatTypeValues)
							{
								if (n == ChordChartDrawer.selectedBeatType)
									break;
								i++;
							}

							editActivity.beatTypePicker.setSelection(i);

							// Show beat unit panel
							editActivity.beatTypeLayout.setVisibility(View.VISIBLE);
							return;
						}
					}
				} else
				{
					// Clears the previous selection before the slot branches below decide which
					// panel to show. After them, the palette mapping sets the matching slot's type
					// through setType, and invalidate redraws this view.
					editActivity.invalidateSelected();

					// If note selected
					if (ComponentView.this == editActivity.noteSelect)
					{
						// Show note panel if hidden
						if (editActivity.noteGroup.getVisibility() == View.INVISIBLE)
						{
							// For every slot, showing its panel makes the group visible, refreshes
							// its entries from the slot's current type, hides the other five
							// groups, calls select and finally onComponentSelected; between slots,
							// only where these calls fall among the hides differs.
							editActivity.noteGroup.setVisibility(View.VISIBLE);
							editActivity.invalidateNoteType(editActivity.noteSelect.type);
							// Hide other panels
							editActivity.addoneGroup.setVisibility(View.INVISIBLE);
							editActivity.chordGroup.setVisibility(View.INVISIBLE);
							select();
							editActivity.ornamentGroup.setVisibility(View.INVISIBLE);
							editActivity.strengthGroup.setVisibility(View.INVISIBLE);
							editActivity.measureGroup.setVisibility(View.INVISIBLE);
							editActivity.onComponentSelected(editActivity.noteSelect);
						} else
						{
							// Tapping a slot whose panel is already visible only hides that panel;
							// no other group changes and select is not called.
							editActivity.noteGroup.setVisibility(View.INVISIBLE);
						}
					}
					// If dot symbol selected
					else if (ComponentView.this == editActivity.addoneSelect)
					{
						// Show dot panel if hidden
						if (editActivity.addoneGroup.getVisibility() == View.INVISIBLE)
						{
							// Hide note panel
							editActivity.noteGroup.setVisibility(View.INVISIBLE);

              editActivity.addoneGroup.setVisibility(View.VISIBLE);
							editActivity.invalidateDotType(editActivity.addoneSelect.type);
							// Hide other panels
							editActivity.chordGroup.setVisibility(View.INVISIBLE);
							select();
							editActivity.ornamentGroup.setVisibility(View.INVISIBLE);
							editActivity.strengthGroup.setVisibility(View.INVISIBLE);
							editActivity.measureGroup.setVisibility(View.INVISIBLE);
							editActivity.onComponentSelected(editActivity.addoneSelect);
						} else
						{
							editActivity.addoneGroup.setVisibility(View.INVISIBLE);
						}
					} else if (ComponentView.this == editActivity.ornamentSelect)
					{
						// Show strumming panel if hidden
						if (editActivity.ornamentGroup.getVisibility() == View.INVISIBLE)
						{
							editActivity.noteGroup.setVisibility(View.INVISIBLE);
							editActivity.addoneGroup.setVisibility(View.INVISIBLE);
							editActivity.chordGroup.setVisibility(View.INVISIBLE);
							select();

              editActivity.ornamentGroup.setVisibility(View.VISIBLE);
							editActivity.invalidateOrnamentType(editActivity.ornamentSelect.type);
							// Hide other panels
							editActivity.strengthGroup.setVisibility(View.INVISIBLE);
							editActivity.measureGroup.setVisibility(View.INVISIBLE);
							editActivity.onComponentSelected(editActivity.ornamentSelect);
						} else
						{
							editActivity.ornamentGroup.setVisibility(View.INVISIBLE);
						}
					} else if (ComponentView.this == editActivity.strengthSelect)
					{
						// Show dynamics panel if hidden
						if (editActivity.strengthGroup.getVisibility() == View.INVISIBLE)
						{
							editActivity.noteGroup.setVisibility(View.INVISIBLE);
							editActivity.addoneGroup.setVisibility(View.INVISIBLE);
							editActivity.chordGroup.setVisibility(View.INVISIBLE);
							select();
							editActivity.ornamentGroup.setVisibility(View.INVISIBLE);

              editActivity.strengthGroup.setVisibility(View.VISIBLE);
							editActivity.invalidateStrengthType(editActivity.strengthSelect.type);
							// Hide other panels
							editActivity.measureGroup.setVisibility(View.INVISIBLE);
							editActivity.onComponentSelected(editActivity.strengthSelect);
						} else
						{
							editActivity.strengthGroup.setVisibility(View.INVISIBLE);
						}
					} else if (ComponentView.this == editActivity.measureSelect)
					{
						// Show bar panel if hidden
						if (editActivity.measureGroup.getVisibility() == View.INVISIBLE)
						{
							editActivity.noteGroup.setVisibility(View.INVISIBLE);
							editActivity.addoneGroup.setVisibility(View.INVISIBLE);
							editActivity.chordGroup.setVisibility(View.INVISIBLE);
							select();
							editActivity.ornamentGroup.setVisibility(View.INVISIBLE);
							editActivity.strengthGroup.setVisibility(View.INVISIBLE);
							editActivity.measureGroup.setVisibility(View.VISIBLE);
							editActivity.invalidateMeasureType(editActivity.measureSelect.type);
							editActivity.onComponentSelected(editActivity.measureSelect);
						} else
						{
							editActivity.measureGroup.setVisibility(View.INVISIBLE);
						}
					}

					// If note components clicked
					if (ComponentView.this == editActivity.noteWholeBtn)
						editActivity.noteSelect.setType(SymbolType.NoteWhole);
					else if (ComponentView.this == editActivity.noteHalfBtn)
						editActivity.noteSelect.setType(SymbolType.NoteHalf);
					else if (ComponentView.this == editActivity.noteQuarterBtn)
						editActivity.noteSelect.setType(SymbolType.NoteQuarter);
					else if (ComponentView.this == editActivity.noteEighthBtn)
						editActivity.noteSelect.setType(SymbolType.NoteEighth);
					else if (ComponentView.this == editActivity.note16thBtn)
						editActivity.noteSelect.setType(SymbolType.Note16th);
					else if (ComponentView.this == editActivity.note32ndBtn)
						editActivity.noteSelect.setType(SymbolType.Note32nd);
					else if (ComponentView.this == editActivity.note64thBtn)
						editActivity.noteSelect.setType(SymbolType.Note64th);
					else if (ComponentView.this == editActivity.note128thBtn)
						editActivity.noteSelect.setType(SymbolType.Note128th);
					else if (ComponentView.this == editActivity.restNoteWholeBtn)
						editActivity.noteSelect.setType(SymbolType.RestNoteWhole);
					else if (ComponentView.this == editActivity.restNoteHalfBtn)
						editActivity.noteSelect.setType(SymbolType.RestNoteHalf);
					else if (ComponentView.this == editActivity.restNoteQuarterBtn)
						editActivity.noteSelect.setType(SymbolType.RestNoteQuarter);
					else if (ComponentView.this == editActivity.restNoteEighthBtn)
						editActivity.noteSelect.setType(SymbolType.RestNoteEighth);
					else if (ComponentView.this == editActivity.restNote16thBtn)
						editActivity.noteSelect.setType(SymbolType.RestNote16th);
					else if (ComponentView.this == editActivity.restNote32ndBtn)
						editActivity.noteSelect.setType(SymbolType.RestNote32nd);
					else if (ComponentView.this == editActivity.restNote64thBtn)
						editActivity.noteSelect.setType(SymbolType.RestNote64th);
					else if (ComponentView.this == editActivity.restNote128thBtn)
						editActivity.noteSelect.setType(SymbolType.RestNote128th);
					else if (ComponentView.this == editActivity.dotBtn)
						editActivity.addoneSelect.setType(SymbolType.Dot);
					else if (ComponentView.this == editActivity.doubleDotBtn)
						editActivity.addoneSelect.setType(SymbolType.DoubleDot);
					else if (ComponentView.this == editActivity.tieBtn)
						editActivity.addoneSelect.setType(SymbolType.Tie);
					else if (ComponentView.this == editActivity.slurBtn)
						editActivity.addoneSelect.setType(SymbolType.Slur);
					else if (ComponentView.this == editActivity.tupletBtn)
						editActivity.addoneSelect.setType(SymbolType.Tuplet);
					else if (ComponentView.this == editActivity.strummingUpBtn)
						editActivity.ornamentSelect.setType(SymbolType.StrummingUp);
					else if (ComponentView.this == editActivity.strummingDownBtn)
						editActivity.ornamentSelect.setType(SymbolType.StrummingDown);
					else if (ComponentView.this == editActivity.arpeggioUpBtn)
						editActivity.ornamentSelect.setType(SymbolType.ArpeggioUp);
					else if (ComponentView.this == editActivity.arpeggioDownBtn)
						editActivity.ornamentSelect.setType(SymbolType.ArpeggioDown);
					else if (ComponentView.this == editActivity.forteBtn)
						editActivity.ornamentSelect.setType(SymbolType.Forte);
					else if (ComponentView.this == editActivity.staccatoBtn)
						editActivity.ornamentSelect.setType(SymbolType.Staccato);
					else if (ComponentView.this == editActivity.staccato2Btn)
						editActivity.ornamentSelect.setType(SymbolType.Staccato2);
					else if (ComponentView.this == editActivity.shakeBtn)
						editActivity.ornamentSelect.setType(SymbolType.Shake);
					else if (ComponentView.this == editActivity.shake2Btn)
						editActivity.ornamentSelect.setType(SymbolType.Shake2);
					else if (ComponentView.this == editActivity.tenutoBtn)
						editActivity.ornamentSelect.setType(SymbolType.Tenuto);
					else if (ComponentView.this == editActivity.tremoloBtn)
						editActivity.ornamentSelect.setType(SymbolType.Tremolo);
					else if (ComponentView.this == editActivity.appoggiandoBtn)
						editActivity.ornamentSelect.setType(SymbolType.Appoggiando);
					else if (ComponentView.this == editActivity.mordentBtn)
						editActivity.ornamentSelect.setType(SymbolType.Mordent);
					else if (ComponentView.this == editActivity.mordent2Btn)
						editActivity.ornamentSelect.setType(SymbolType.Mordent2);
					else if (ComponentView.this == editActivity.echoBtn)
						editActivity.ornamentSelect.setType(SymbolType.Echo);
					else if (ComponentView.this == editActivity.echo2Btn)
						editActivity.ornamentSelect.setType(SymbolType.Echo2);
					else if (ComponentView.this == editActivity.sostenutoBtn)
						editActivity.ornamentSelect.setType(SymbolType.Sostenuto);
					else if (ComponentView.this == editActivity.mfBtn)
						editActivity.strengthSelect.setType(SymbolType.MF);
					else if (ComponentView.this == editActivity.fBtn)
						editActivity.strengthSelect.setType(SymbolType.F);
					else if (ComponentView.this == editActivity.ffBtn)
						editActivity.strengthSelect.setType(SymbolType.FF);
					else if (ComponentView.this == editActivity.fffBtn)
						editActivity.strengthSelect.setType(SymbolType.FFF);
					else if (ComponentView.this == editActivity.mpBtn)
						editActivity.strengthSelect.setType(SymbolType.MP);
					else if (ComponentView.this == editActivity.pBtn)
						editActivity.strengthSelect.setType(SymbolType.P);
					else if (ComponentView.this == editActivity.ppBtn)
						editActivity.strengthSelect.setType(SymbolType.PP);
					else if (ComponentView.this == editActivity.pppBtn)
						editActivity.strengthSelect.setType(SymbolType.PPP);
					else if (ComponentView.this == editActivity.dimBtn)
						editActivity.strengthSelect.setType(SymbolType.Dim);
					else if (ComponentView.this == editActivity.crescBtn)
						editActivity.strengthSelect.setType(SymbolType.Cresc);
					else if (ComponentView.this == editActivity.addMeasureBtn)
						editActivity.measureSelect.setType(SymbolType.AddMeasure);
					else if (ComponentView.this == editActivity.deleteMeasureBtn)
						editActivity.measureSelect.setType(SymbolType.DeleteMeasure);
					else if (ComponentView.this == editActivity.lyricsBtn)
						editActivity.measureSelect.setType(SymbolType.Lyrics);
					else if (ComponentView.this == editActivity.repeatForwardBtn)
						editActivity.measureSelect.setType(SymbolType.RepeatForward);
					else if (ComponentView.this == editActivity.repeatBackwardBtn)
						editActivity.measureSelect.setType(SymbolType.RepeatBackward);
					else if (ComponentView.this == editActivity.beatTypeBtn)
						editActivity.measureSelect.setType(SymbolType.BeatType);

					// Redraw to show selected
					invalidate();
				}
			}
		}
	};
}
