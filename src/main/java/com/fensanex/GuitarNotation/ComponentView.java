package com.fensanex.GuitarNotation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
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
	 * Owning activity. Every draw and click reads slot and panel fields from it, so it must be
	 * non-null before either runs.
	 */
	public EditActivity editActivity;
	// Tells if highlighted
	public boolean highlighted = false;

	// Type of symbol to draw
	public SymbolType type;
	// Tells chord data if type is ChordChart
	public ChordChart chordData;

	public ComponentView(Context context)
	{
		super(context);

		// The context must be an EditActivity; any other context throws ClassCastException here.
		editActivity = (EditActivity) context;

		// The cancel logic in setType is skipped here because the old type is still null.
		setType(SymbolType.ChordChart);

		// The view is a square of 50 * scale pixels, and onDraw scales the canvas by the same
		// factor so all drawing uses a fixed 50 by 50 box. With scale 2 the view is 100 pixels
		// wide and a line at 50 lands on its right edge.
		setLayoutParams(new ViewGroup.LayoutParams((int) (50 * EditActivity.scale), (int) (50 * EditActivity.scale)));

		MainActivity.setViewBackground(this);

		setOnClickListener(clickListener);

		setLongClickable(true);
		setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				select();
				// Returning true consumes the long press, so the click listener does not fire for
				// it as well.
				return true;
			}
		});
	}

	/**
	 * Views inflated from layout get only the background and the click listener here: no type is
	 * set and long-click is not enabled.
	 */
	public ComponentView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		MainActivity.setViewBackground(this);

		setOnClickListener(clickListener);
	}

	/**
	 * Leaving Slur, Dim or Cresc cancels a pending two-point selection: the slur instance and
	 * hairpin defaults are cleared and both state objects are reset. This also happens when the
	 * new type equals the old one. editActivity must already be set.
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
			if (Slur.instance != null || Hairpin.defaultWidth != null)
			{
				// Cancel it
				Slur.instance = null;
				Hairpin.defaultWidth = null;
				Hairpin.defaultLeft = null;
				Hairpin.defaultRight = null;
				// Only the current staff's symbol state is reset.
				editActivity.staves.get(editActivity.currentStaff).symbolState.reset();
				editActivity.slurState.reset();
			}
		}
	}

	// Redraw when the enabled state changes
	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		// onDraw reads isEnabled for the grey overlay, so the view has to redraw when the state
		// changes.
		invalidate();
	}

	/**
	 * Draws in a 50 by 50 unit box: a grey overlay when disabled, then the symbol or chord
	 * thumbnail, a red border on the selected slot, and a tint plus corner arrow on option views
	 * that match the selection.
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		// Grey overlay when disabled
		if (isEnabled() == true)
		{
		} else
		{
			paint.setColor(0x55808080);
			// Drawn before the canvas is scaled, so getWidth and getHeight are in pixels and the
			// overlay covers the whole view.
			canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		}

		// Reset color and get edit image paint
		paint.setColor(0xff000000);
		Paint editPaint = new Paint();
		editPaint.setColor(0xc8c5321d);
		// The stroke width is in the 50-unit space, so it grows with scale.
		editPaint.setStrokeWidth(4);

		canvas.scale(EditActivity.scale, EditActivity.scale);
		canvas.save();

		if (type == SymbolType.ChordChart)
		{
			// Draw chord chart
			chordData.drawThumbnail(canvas, paint);

			// Other chord thumbnails are tinted when they hold the same ChordChart object as the
			// selected view; the match is by reference, not by content.
			if (this == editActivity.chordSlot)
			{
				if (editActivity.selected == editActivity.chordSlot)
				{
					canvas.drawLine(0, 0, 50, 0, editPaint);
					canvas.drawLine(50, 0, 50, 50, editPaint);
					canvas.drawLine(50, 50, 0, 50, editPaint);
					canvas.drawLine(0, 50, 0, 0, editPaint);
				}
			} else
			{
				// Highlight this chord if it is the same as the selected one
				if (editActivity.selected.type == type && type != SymbolType.ChordAdd && chordData == editActivity.selected.chordData)
					canvas.drawColor(0x33c5321d);
			}
		} else
		{
			// Not chord chart

			// Draw if there is a type. Draw before highlighted stuff.
			if (type != null)
				NotationSymbolPainter.getInstance().drawSymbol(type, canvas, paint);

			// The scale was applied before save(), so restore() keeps it; the borders below still
			// use 50-unit coordinates that cover the full view.
			canvas.restore();

			// Draw a border around a slot view when it is the selected one
			if (this == editActivity.noteSlot)
			{
				if (editActivity.selected == editActivity.noteSlot)
				{
					canvas.drawLine(0, 0, 50, 0, editPaint);
					canvas.drawLine(50, 0, 50, 50, editPaint);
					canvas.drawLine(50, 50, 0, 50, editPaint);
					canvas.drawLine(0, 50, 0, 0, editPaint);
				}
			} else if (this == editActivity.dotSlot)
			{
				if (editActivity.selected == editActivity.dotSlot)
				{
					canvas.drawLine(0, 0, 50, 0, editPaint);
					canvas.drawLine(50, 0, 50, 50, editPaint);
					canvas.drawLine(50, 50, 0, 50, editPaint);
					canvas.drawLine(0, 50, 0, 0, editPaint);
				}
			} else if (this == editActivity.chordSlot)
			{
				if (editActivity.selected == editActivity.chordSlot)
				{
					canvas.drawLine(0, 0, 50, 0, editPaint);
					canvas.drawLine(50, 0, 50, 50, editPaint);
					canvas.drawLine(50, 50, 0, 50, editPaint);
					canvas.drawLine(0, 50, 0, 0, editPaint);
				}
			} else if (this == editActivity.strummingSlot)
			{
				if (editActivity.selected == editActivity.strummingSlot)
				{
					canvas.drawLine(0, 0, 50, 0, editPaint);
					canvas.drawLine(50, 0, 50, 50, editPaint);
					canvas.drawLine(50, 50, 0, 50, editPaint);
					canvas.drawLine(0, 50, 0, 0, editPaint);
				}
			} else if (this == editActivity.dynamicsSlot)
			{
				if (editActivity.selected == editActivity.dynamicsSlot)
				{
					canvas.drawLine(0, 0, 50, 0, editPaint);
					canvas.drawLine(50, 0, 50, 50, editPaint);
					canvas.drawLine(50, 50, 0, 50, editPaint);
					canvas.drawLine(0, 50, 0, 0, editPaint);
				}
			} else if (this == editActivity.barSlot)
			{
				// The bar slot is greyed out when it holds Lyrics and the lyrics option view is
				// disabled.
				if (editActivity.barSlot.type == SymbolType.Lyrics)
					if (editActivity.lyrics.isEnabled() == false)
					{
						paint.setColor(0x55808080);
						canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
						paint.setColor(0xff000000);
					}
				if (editActivity.selected == editActivity.barSlot)
				{
					canvas.drawLine(0, 0, 50, 0, editPaint);
					canvas.drawLine(50, 0, 50, 50, editPaint);
					canvas.drawLine(50, 50, 0, 50, editPaint);
					canvas.drawLine(0, 50, 0, 0, editPaint);
				}
			} else
			{
				// Not a slot view. Highlight it when it has the same type as the selected view.
				if (editActivity.selected.type == type && type != SymbolType.ChordAdd)
				{
					canvas.drawColor(0x33c5321d);

					// Draw a top-right arrow for highlighted views
					if (highlighted == true)
					{
						// A filled triangle in the top-right corner with corners (40,2), (48,2)
						// and (48,10): 8 units per side, inset 2 from the edges. It is red when
						// the type matches the selection.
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
						// The same triangle in light grey when the type does not match.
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

	public void select()
	{
		// ChordAdd views are never opened for editing, whether by long press or by a slot click.
		if (type == SymbolType.ChordAdd)
			return;

		editActivity.editComponent(this);
	}

	/**
	 * Slot views toggle their own panel, option views set their slot's type, and chord thumbnails
	 * fill the chord slot. Views are matched by identity, so only the first matching branch
	 * applies.
	 */
	View.OnClickListener clickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// Disabled views ignore clicks entirely.
			if (isEnabled() == false)
				return;

			// If selecting chord
			if (ComponentView.this == editActivity.chordSlot)
			{
				// This block does not return, so the checks below also run for the chord slot.
				editActivity.clearSelection();

				// Show chord panel if hidden
				if (editActivity.chordPanel.getVisibility() == View.INVISIBLE)
				{
					// Hide note and dot panels
					editActivity.notePanel.setVisibility(View.INVISIBLE);
					editActivity.dotPanel.setVisibility(View.INVISIBLE);
					// Show chord panel
					editActivity.chordPanel.setVisibility(View.VISIBLE);
					// The chord panel is filled from the slot's current type. The slot is selected
					// only after the other panels are hidden.
					editActivity.showChordPanel(editActivity.chordSlot.type);
					editActivity.strummingPanel.setVisibility(View.INVISIBLE);
					editActivity.dynamicsPanel.setVisibility(View.INVISIBLE);
					editActivity.barPanel.setVisibility(View.INVISIBLE);
					editActivity.selectView(editActivity.chordSlot);
				}
				// Else hide it
				else
				{
					editActivity.chordPanel.setVisibility(View.INVISIBLE);
					// Hiding the panel opens the chord slot for editing instead.
					select();
				}

				invalidate();
			}

			// If selecting chord config
			if (ComponentView.this == editActivity.chordConfigSlot)
			{
				// Start ChordConfigActivity
				Intent i = new Intent(editActivity, ChordConfigActivity.class);

				// 3000 identifies this request when ChordConfigActivity returns its result.
				editActivity.startActivityForResult(i, 3000);
			}
			// Else if we clicked a chord chart thumbnail, then put it into
			// the chord slot
			else if (type == SymbolType.ChordChart)
			{
				// First update chord slot type
				editActivity.chordSlot.chordData = chordData;
				// The slot now shares this thumbnail's ChordChart object and is marked as a chord
				// chart.
				editActivity.chordSlot.type = SymbolType.ChordChart;
				// Now clear selection
				editActivity.clearSelection();
				invalidate();
			} else
			{
				// If this is not a slot view and has the same type as the selected view
				if (type == editActivity.selected.type && (ComponentView.this != editActivity.noteSlot && ComponentView.this != editActivity.dotSlot && ComponentView.this != editActivity.strummingSlot && ComponentView.this != editActivity.dynamicsSlot && ComponentView.this != editActivity.barSlot))
				{
					// Clicking an option view whose type matches the selected view does nothing,
					// except for BeatType while the bar slot holds BeatType, which opens the beat
					// unit panel.
					if (type == SymbolType.BeatType)
					{
						if (editActivity.barSlot.type == SymbolType.BeatType)
						{
							// Display current bar value in beat string and unit panel
							int i = 0;
							// Finds the index of the current beat type. If it is not in the array,
							// i ends at the array length.
							for (int n : ChordChartDrawer.beatTypeValues)
							{
								if (n == ChordChartDrawer.beatType)
									break;
								i++;
							}
							editActivity.beatSpinner.setSelection(i);

							i = 0;
							for (int n : ChordChartDrawer.beatUnitValues)
							{
								if (n == ChordChartDrawer.beatUnit)
									break;
								i++;
							}

							editActivity.beatUnitSpinner.setSelection(i);

							// Show beat unit panel
							editActivity.beatUnitPanel.setVisibility(View.VISIBLE);
							// Returning here skips the invalidate at the end of the listener.
							return;
						}
					}
				} else
				{
					// Every other click clears the selection first, then toggles a panel or sets a
					// slot type.
					editActivity.clearSelection();

					// If note selected
					if (ComponentView.this == editActivity.noteSlot)
					{
						// Show note panel if hidden
						if (editActivity.notePanel.getVisibility() == View.INVISIBLE)
						{
							// Each slot hides the other panels and selects itself only when its
							// panel was hidden; a second click just hides the panel.
							editActivity.notePanel.setVisibility(View.VISIBLE);
							editActivity.showNotePanel(editActivity.noteSlot.type);
							// Hide other panels
							editActivity.dotPanel.setVisibility(View.INVISIBLE);
							editActivity.chordPanel.setVisibility(View.INVISIBLE);
							select();
							editActivity.strummingPanel.setVisibility(View.INVISIBLE);
							editActivity.dynamicsPanel.setVisibility(View.INVISIBLE);
							editActivity.barPanel.setVisibility(View.INVISIBLE);
							editActivity.selectView(editActivity.noteSlot);
						} else
						{
							editActivity.notePanel.setVisibility(View.INVISIBLE);
						}
					}
					// If dot symbol selected
					else if (ComponentView.this == editActivity.dotSlot)
					{
						// Show dot panel if hidden
						if (editActivity.dotPanel.getVisibility() == View.INVISIBLE)
						{
							// Hide note panel
							editActivity.notePanel.setVisibility(View.INVISIBLE);

              editActivity.dotPanel.setVisibility(View.VISIBLE);
							editActivity.showDotPanel(editActivity.dotSlot.type);
							// Hide other panels
							editActivity.chordPanel.setVisibility(View.INVISIBLE);
							select();
							editActivity.strummingPanel.setVisibility(View.INVISIBLE);
							editActivity.dynamicsPanel.setVisibility(View.INVISIBLE);
							editActivity.barPanel.setVisibility(View.INVISIBLE);
							editActivity.selectView(editActivity.dotSlot);
						} else
						{
							editActivity.dotPanel.setVisibility(View.INVISIBLE);
						}
					} else if (ComponentView.this == editActivity.strummingSlot)
					{
						// Show strumming panel if hidden
						if (editActivity.strummingPanel.getVisibility() == View.INVISIBLE)
						{
							editActivity.notePanel.setVisibility(View.INVISIBLE);
							editActivity.dotPanel.setVisibility(View.INVISIBLE);
							editActivity.chordPanel.setVisibility(View.INVISIBLE);
							select();

              editActivity.strummingPanel.setVisibility(View.VISIBLE);
							editActivity.showStrummingPanel(editActivity.strummingSlot.type);
							// Hide other panels
							editActivity.dynamicsPanel.setVisibility(View.INVISIBLE);
							editActivity.barPanel.setVisibility(View.INVISIBLE);
							editActivity.selectView(editActivity.strummingSlot);
						} else
						{
							editActivity.strummingPanel.setVisibility(View.INVISIBLE);
						}
					} else if (ComponentView.this == editActivity.dynamicsSlot)
					{
						// Show dynamics panel if hidden
						if (editActivity.dynamicsPanel.getVisibility() == View.INVISIBLE)
						{
							editActivity.notePanel.setVisibility(View.INVISIBLE);
							editActivity.dotPanel.setVisibility(View.INVISIBLE);
							editActivity.chordPanel.setVisibility(View.INVISIBLE);
							select();
							editActivity.strummingPanel.setVisibility(View.INVISIBLE);

              editActivity.dynamicsPanel.setVisibility(View.VISIBLE);
							editActivity.showDynamicsPanel(editActivity.dynamicsSlot.type);
							// Hide other panels
							editActivity.barPanel.setVisibility(View.INVISIBLE);
							editActivity.selectView(editActivity.dynamicsSlot);
						} else
						{
							editActivity.dynamicsPanel.setVisibility(View.INVISIBLE);
						}
					} else if (ComponentView.this == editActivity.barSlot)
					{
						// Show bar panel if hidden
						if (editActivity.barPanel.getVisibility() == View.INVISIBLE)
						{
							editActivity.notePanel.setVisibility(View.INVISIBLE);
							editActivity.dotPanel.setVisibility(View.INVISIBLE);
							editActivity.chordPanel.setVisibility(View.INVISIBLE);
							select();
							editActivity.strummingPanel.setVisibility(View.INVISIBLE);
							editActivity.dynamicsPanel.setVisibility(View.INVISIBLE);
							editActivity.barPanel.setVisibility(View.VISIBLE);
							editActivity.showBarPanel(editActivity.barSlot.type);
							editActivity.selectView(editActivity.barSlot);
						} else
						{
							editActivity.barPanel.setVisibility(View.INVISIBLE);
						}
					}

					// If note components clicked
					if (ComponentView.this == editActivity.noteWhole)
						editActivity.noteSlot.setType(SymbolType.NoteWhole);
					else if (ComponentView.this == editActivity.noteHalf)
						editActivity.noteSlot.setType(SymbolType.NoteHalf);
					else if (ComponentView.this == editActivity.noteQuarter)
						editActivity.noteSlot.setType(SymbolType.NoteQuarter);
					else if (ComponentView.this == editActivity.noteEighth)
						editActivity.noteSlot.setType(SymbolType.NoteEighth);
					else if (ComponentView.this == editActivity.note16th)
						editActivity.noteSlot.setType(SymbolType.Note16th);
					else if (ComponentView.this == editActivity.note32nd)
						editActivity.noteSlot.setType(SymbolType.Note32nd);
					else if (ComponentView.this == editActivity.note64th)
						editActivity.noteSlot.setType(SymbolType.Note64th);
					else if (ComponentView.this == editActivity.note128th)
						editActivity.noteSlot.setType(SymbolType.Note128th);
					else if (ComponentView.this == editActivity.restNoteWhole)
						editActivity.noteSlot.setType(SymbolType.RestNoteWhole);
					else if (ComponentView.this == editActivity.restNoteHalf)
						editActivity.noteSlot.setType(SymbolType.RestNoteHalf);
					else if (ComponentView.this == editActivity.restNoteQuarter)
						editActivity.noteSlot.setType(SymbolType.RestNoteQuarter);
					else if (ComponentView.this == editActivity.restNoteEighth)
						editActivity.noteSlot.setType(SymbolType.RestNoteEighth);
					else if (ComponentView.this == editActivity.restNote16th)
						editActivity.noteSlot.setType(SymbolType.RestNote16th);
					else if (ComponentView.this == editActivity.restNote32nd)
						editActivity.noteSlot.setType(SymbolType.RestNote32nd);
					else if (ComponentView.this == editActivity.restNote64th)
						editActivity.noteSlot.setType(SymbolType.RestNote64th);
					else if (ComponentView.this == editActivity.restNote128th)
						editActivity.noteSlot.setType(SymbolType.RestNote128th);
					else if (ComponentView.this == editActivity.dot)
						editActivity.dotSlot.setType(SymbolType.Dot);
					else if (ComponentView.this == editActivity.doubleDot)
						editActivity.dotSlot.setType(SymbolType.DoubleDot);
					else if (ComponentView.this == editActivity.tie)
						editActivity.dotSlot.setType(SymbolType.Tie);
					else if (ComponentView.this == editActivity.slur)
						editActivity.dotSlot.setType(SymbolType.Slur);
					else if (ComponentView.this == editActivity.tuplet)
						editActivity.dotSlot.setType(SymbolType.Tuplet);
					else if (ComponentView.this == editActivity.strummingUp)
						editActivity.strummingSlot.setType(SymbolType.StrummingUp);
					else if (ComponentView.this == editActivity.strummingDown)
						editActivity.strummingSlot.setType(SymbolType.StrummingDown);
					else if (ComponentView.this == editActivity.arpeggioUp)
						editActivity.strummingSlot.setType(SymbolType.ArpeggioUp);
					else if (ComponentView.this == editActivity.arpeggioDown)
						editActivity.strummingSlot.setType(SymbolType.ArpeggioDown);
					else if (ComponentView.this == editActivity.forte)
						editActivity.strummingSlot.setType(SymbolType.Forte);
					else if (ComponentView.this == editActivity.staccato)
						editActivity.strummingSlot.setType(SymbolType.Staccato);
					else if (ComponentView.this == editActivity.staccato2)
						editActivity.strummingSlot.setType(SymbolType.Staccato2);
					else if (ComponentView.this == editActivity.shake)
						editActivity.strummingSlot.setType(SymbolType.Shake);
					else if (ComponentView.this == editActivity.shake2)
						editActivity.strummingSlot.setType(SymbolType.Shake2);
					else if (ComponentView.this == editActivity.tenuto)
						editActivity.strummingSlot.setType(SymbolType.Tenuto);
					else if (ComponentView.this == editActivity.tremolo)
						editActivity.strummingSlot.setType(SymbolType.Tremolo);
					else if (ComponentView.this == editActivity.appoggiando)
						editActivity.strummingSlot.setType(SymbolType.Appoggiando);
					else if (ComponentView.this == editActivity.mordent)
						editActivity.strummingSlot.setType(SymbolType.Mordent);
					else if (ComponentView.this == editActivity.mordent2)
						editActivity.strummingSlot.setType(SymbolType.Mordent2);
					else if (ComponentView.this == editActivity.echo)
						editActivity.strummingSlot.setType(SymbolType.Echo);
					else if (ComponentView.this == editActivity.echo2)
						editActivity.strummingSlot.setType(SymbolType.Echo2);
					else if (ComponentView.this == editActivity.sostenuto)
						editActivity.strummingSlot.setType(SymbolType.Sostenuto);
					else if (ComponentView.this == editActivity.mf)
						editActivity.dynamicsSlot.setType(SymbolType.MF);
					else if (ComponentView.this == editActivity.f)
						editActivity.dynamicsSlot.setType(SymbolType.F);
					else if (ComponentView.this == editActivity.ff)
						editActivity.dynamicsSlot.setType(SymbolType.FF);
					else if (ComponentView.this == editActivity.fff)
						editActivity.dynamicsSlot.setType(SymbolType.FFF);
					else if (ComponentView.this == editActivity.mp)
						editActivity.dynamicsSlot.setType(SymbolType.MP);
					else if (ComponentView.this == editActivity.p)
						editActivity.dynamicsSlot.setType(SymbolType.P);
					else if (ComponentView.this == editActivity.pp)
						editActivity.dynamicsSlot.setType(SymbolType.PP);
					else if (ComponentView.this == editActivity.ppp)
						editActivity.dynamicsSlot.setType(SymbolType.PPP);
					else if (ComponentView.this == editActivity.dim)
						editActivity.dynamicsSlot.setType(SymbolType.Dim);
					else if (ComponentView.this == editActivity.cresc)
						editActivity.dynamicsSlot.setType(SymbolType.Cresc);
					else if (ComponentView.this == editActivity.addMeasure)
						editActivity.barSlot.setType(SymbolType.AddMeasure);
					else if (ComponentView.this == editActivity.deleteMeasure)
						editActivity.barSlot.setType(SymbolType.DeleteMeasure);
					else if (ComponentView.this == editActivity.lyrics)
						editActivity.barSlot.setType(SymbolType.Lyrics);
					else if (ComponentView.this == editActivity.repeatForward)
						editActivity.barSlot.setType(SymbolType.RepeatForward);
					else if (ComponentView.this == editActivity.repeatBackward)
						editActivity.barSlot.setType(SymbolType.RepeatBackward);
					else if (ComponentView.this == editActivity.beatType)
						editActivity.barSlot.setType(SymbolType.BeatType);

					// Redraw to show selected
					invalidate();
				}
			}
		}
	};
}
