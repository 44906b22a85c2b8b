/*
 * Lets the user pick a conversion category and a from/to unit pair, then saves that pair as a
 * favourite. onCreate inflates the layout, starts observing the stored favourites and wires three
 * spinners. Choosing a category rebuilds both unit spinners from the registry, and each unit
 * spinner copies its chosen unit's id and label entry name into fields. The save button reads
 * those fields, applies a limit of three favourites for non-premium users using the observed list,
 * picks a random colour and inserts the record through the view model before closing the screen.
 */
package com.fenratro.apps.unitconverter.activities

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.fenratro.android.unitconverter.R
import model.UnitCategory
import app.resources.BaseActivity
import app.adapters.StringSpinnerAdapter
import entities.FavouriteConversion
import app.binding.AddFavouritesBinding
import app.ads.AdBanner
import app.unitconverter.util.UnitRegistry
import app.unitconverter.util.DialogHelper
import app.unitconverter.util.DateUtils
import model.UnitEntry
import viewmodels.FavouriteConversionViewModel

class AddFavouritesActivity : BaseActivity() {

    // helpers
    private lateinit var binding: AddFavouritesBinding
    /**
     * Replaced on every emission of the observed favourites; read only by the favourite-count
     * check on save.
     */
    private lateinit var favouriteConversionsList: ArrayList<FavouriteConversion>
    /**
     * Built directly in onCreate and used only for insert; the list observer gets its instance
     * from ViewModelProvider instead.
     */
    private lateinit var favouritesRepository: FavouriteConversionViewModel

    //  fav data
    private lateinit var selectedConversion: UnitCategory
    /**
     * Unit ids for the saved pair, written by the from and to spinner listeners; they stay 0 until
     * a listener fires.
     */
    private var firstUnitId: Int = 0
    private var secondUnitId: Int = 0
    /**
     * Resource entry names rather than numeric ids for the category icon and unit labels; these
     * strings go into the stored record.
     */
    private lateinit var iconName: String
    private lateinit var firstUnitName: String
    private lateinit var secondUnitName: String

    /**
     * Category labels in the same order as conversionIds, so a spinner position indexes both
     * lists.
     */
    private val categoryNames = ArrayList<String>()

    // conversions data
    private lateinit var colorsArray: IntArray
    private lateinit var iconsArray: IntArray
    /**
     * Maps a category spinner position to a registry category id; here position i maps to id i.
     */
    private lateinit var conversionIds: IntArray

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = AddFavouritesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        favouritesRepository = FavouriteConversionViewModel(application)
        observeFavourites()
        setupSpinners()

        AdBanner.initialize(this)
        AdBanner.load(this, getString(R.string.admob_banner_add_favourite_conversion))
    }

    private fun observeFavourites() {
        // The emitted list is cast to ArrayList and kept, so the count check on save sees the
        // latest stored favourites.
        ViewModelProvider(this).get(FavouriteConversionViewModel::class.java)
            .favouriteConversions.observe(this
            ) { favouriteConversions ->
                this.favouriteConversionsList = favouriteConversions as ArrayList<FavouriteConversion>
            }
    }

    private fun setupSpinners() {
        // Must run before the adapter is built, because it fills categoryNames, colorsArray and
        // conversionIds.
        populateConversionNames()

        val categoryAdapter = StringSpinnerAdapter(this, categoryNames)
        binding.spConversionType.adapter = categoryAdapter
        binding.spConversionType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position goes through conversionIds to the registry, e.g. position 6, labelled
                // temperature, loads category 6.
                selectedConversion = UnitRegistry.getInstance().getCategory(conversionIds[position])
                iconName = resources.getResourceEntryName(selectedConversion.iconRes)

                val unitNames = ArrayList<String>()
                val unitCount = selectedConversion.units.size
                for (i in 0 until unitCount) {
                    // Labels are added in the same order as selectedConversion.units, so a unit
                    // spinner position indexes that list directly.
                    unitNames.add(getString((selectedConversion.units[i] as UnitEntry).labelRes))
                }
                val unitAdapter = StringSpinnerAdapter(this@AddFavouritesActivity, unitNames)
                // Both unit spinners share one adapter, so their positions refer to the same units
                // list.
                binding.spFromUnit.adapter = unitAdapter
                binding.spToUnit.adapter = unitAdapter
                // The from spinner keeps position 0, so the default pair runs from the first unit
                // to the second.
                binding.spToUnit.setSelection(1) // default: index 1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spFromUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Valid because unit labels were added in units order; the entry name, not the
                // localized label, is stored.
                firstUnitId = (selectedConversion.units[position] as UnitEntry).id
                firstUnitName = resources.getResourceEntryName((selectedConversion.units[position] as UnitEntry).labelRes)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spToUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                secondUnitId = (selectedConversion.units[position] as UnitEntry).id
                secondUnitName = resources.getResourceEntryName((selectedConversion.units[position] as UnitEntry).labelRes)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.btnSave.setOnClickListener { onAddFavouriteClick(it) }
    }

    private fun onAddFavouriteClick(v: View) {
        try {
            // Checked on every save, so a change in premium status takes effect without reopening
            // the screen.
            val isPremium = DateUtils.isPremiumUser(this)

            // non-premium users may keep at most 3 favourites
            if (!isPremium) {
                // With three favourites stored, 3 >= 3 shows the premium dialog and returns before
                // inserting; with two stored, a third is allowed.
                if (favouriteConversionsList.size >= 3) {
                    DialogHelper.showPremiumDialog(this, false)
                    return
                }
            }

            // The inclusive range 0..6 gives seven indices, one for each colour in colorsArray.
            val defaultColor = (0..6).random()
            // The colour is stored by entry name, e.g. index 2 gives main_four.
            val colorName = resources.getResourceEntryName(colorsArray[defaultColor])

            // Every unit and icon value here comes from the fields the spinner listeners set.
            favouritesRepository.insert(
                FavouriteConversion(
                    id = 0,
                    conversionId = selectedConversion.id,
                    firstUnitId = firstUnitId,
                    firstUnitName = firstUnitName,
                    secondUnitId = secondUnitId,
                    secondUnitName = secondUnitName,
                    iconResourceName = iconName,
                    colorName = colorName
                )
            )

            Toast.makeText(this, getString(R.string.msg_fav_conversion_added), Toast.LENGTH_LONG).show()
            // Closes the screen once the insert has been requested and the confirmation toast is
            // shown.
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, getString(R.string.msg_try_again), Toast.LENGTH_LONG).show()
        }
    }

    // region Utils

    private fun populateConversionNames() {

        // Seven colours, matching the 0..6 range used when a favourite is saved.
        colorsArray = intArrayOf(
            R.color.main_one,
            R.color.main_two,
            R.color.main_four,
            R.color.main_five,
            R.color.main_seven,
            R.color.main_nine,
            R.color.main_ten
        )

        iconsArray = intArrayOf(
            R.drawable.ic_length,
            R.drawable.ic_area,
            R.drawable.ic_volume,
            R.drawable.ic_mass,
            R.drawable.ic_cooking,
            R.drawable.ic_storage,
            R.drawable.ic_temperature,
            R.drawable.ic_time,
            R.drawable.ic_fuel,
            R.drawable.ic_speed,
            R.drawable.ic_pressure,
            R.drawable.ic_force,
            R.drawable.ic_torque,
            R.drawable.ic_angle,
            R.drawable.ic_density,
            R.drawable.ic_viscosity,
            R.drawable.ic_flow,
            R.drawable.ic_surface_tension,
            R.drawable.ic_energy,
            R.drawable.ic_power,
            R.drawable.ic_current,
            R.drawable.ic_resistance,
            R.drawable.ic_conductance,
            R.drawable.ic_resistiivity,
            R.drawable.ic_conductivity,
            R.drawable.ic_capacitance,
            R.drawable.ic_inductance,
            R.drawable.ic_charge,
            R.drawable.ic_potential,
            R.drawable.ic_sound,
            R.drawable.ic_frequency,
            R.drawable.ic_resolution
        )

        // Positions line up with categoryNames, so the label at position i selects registry
        // category i.
        conversionIds = intArrayOf(
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26,
            27, 28, 29, 30, 31
        )

        // Entries are appended in the same order as conversionIds, e.g. position 0 is distance and
        // loads category 0.
        categoryNames.apply {
            add(getString(R.string.distance))
            add(getString(R.string.area))
            add(getString(R.string.volume))
            add(getString(R.string.mass))
            add(getString(R.string.cooking))
            add(getString(R.string.storage))
            add(getString(R.string.temperature))
            add(getString(R.string.time))
            add(getString(R.string.fuel_consumption))
            add(getString(R.string.speed))
            add(getString(R.string.pressure))
            add(getString(R.string.force))
            add(getString(R.string.torque))
            add(getString(R.string.angle))
            add(getString(R.string.density))
            add(getString(R.string.viscosity))
            add(getString(R.string.flow))
            add(getString(R.string.surface_tension))
            add(getString(R.string.energy))
            add(getString(R.string.power))
            add(getString(R.string.current))
            add(getString(R.string.resistance))
            add(getString(R.string.conductance))
            add(getString(R.string.resistivity))
            add(getString(R.string.conductivity))
            add(getString(R.string.capacitance))
            add(getString(R.string.inductance))
            add(getString(R.string.charge))
            add(getString(R.string.potential))
            add(getString(R.string.sound))
            add(getString(R.string.frequency))
            add(getString(R.string.resolution))
        }
    }
    // endregion
}
