/*
 * Shows a full-screen, top-anchored dialog that lists saved city names. From it the user can pick
 * a city, delete entries while in edit mode, open CitySearchActivity to add one, or set the city
 * from a network location fix. The list is kept in MMKV under "CURRENT_CITY_NAME_TAG" as a JSON
 * string array and reloaded in onResume, so entries saved elsewhere appear when the dialog
 * resumes. Picking stores the choice under "CURRENT_CITY", dismisses the dialog and posts an
 * EventBus string, while onDestroy stops location work and posts a Message tagged "CITY_CHANGE".
 * The adapter field is assigned in onViewCreated, which runs before onResume reads it.
 */
package com.garrarex.module_temperature

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenghuajueli.libbasecoreui.utils.MmkvUtils
import com.dorvevo.common.recycler.ViewBindAdapter
import com.dorvevo.common.recycler.bindAdapter
import com.dorvevo.common.recycler.hide
import com.dorvevo.common.recycler.setOnFastClickListener
import com.dorvevo.common.recycler.show
import com.garrarex.module_temperature.databinding.DialogPickCityBinding
import com.garrarex.module_temperature.databinding.ItemPickCityBinding
import com.garrarex.module_temperature.utils.LocationUtils
import org.greenrobot.eventbus.EventBus

class PickCityDialogFragment: DialogFragment() {

    lateinit var binding: DialogPickCityBinding
    /**
     * Read once from the arguments; it falls back to an empty string when the fragment was built
     * without newInstance.
     */
    private val city:String by lazy {
        arguments?.getString("CITY_TAG") ?: ""
    }
    /**
     * Read by every row bind to decide whether its delete button is visible.
     */
    private var isEditing = false

    companion object{

        /**
         * Stores the city under the same "CITY_TAG" key that the lazy city property reads back.
         */
        fun newInstance(city:String): PickCityDialogFragment{
            return PickCityDialogFragment().apply {
                val bundle = Bundle()
                bundle.putString("CITY_TAG", city)
                arguments = bundle
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if(getDialog() != null){
            getDialog()?.setCanceledOnTouchOutside(true);
            // The transparent window background and MATCH_PARENT size leave the inflated layout to
            // define the visible area.
            getDialog()?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

            val window = getDialog()?.getWindow();
            if(window != null){
                val layoutParams = window.attributes;
                if(layoutParams != null){
                    layoutParams.gravity = Gravity.TOP;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    getDialog()?.getWindow()?.setAttributes(layoutParams);
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPickCityBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Caps the list container at half the screen, e.g. 1200 px on a 2400 px tall display.
        binding.dialogContainer.maxHeight = resources.displayMetrics.heightPixels / 2

        binding.tvCity.text = city

        binding.btnResetCity.setOnFastClickListener {
            try {
                val locationManager =
                    requireActivity().getSystemService(Activity.LOCATION_SERVICE) as LocationManager
                // If either location permission is missing, the tap does nothing; no permission
                // request is made here.
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return@setOnFastClickListener
                }
                // Zero interval and zero distance ask for every network fix as soon as it arrives.
                // One listener for every tap, so a tap renews its request; it is removed at destroy.
                locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    0, 0F, locationListener ?: object : LocationListener {
                        override fun onLocationChanged(location: Location) {
                            // The first fix is named by LocationUtils and its district becomes the
                            // current city the way a picked row does.
                            locationManager.removeUpdates(this)
                            // Nothing is picked while the reported district is null or empty.
                            LocationUtils.initLocation(requireContext()) { bd ->
                                if (!bd.district.isNullOrEmpty()) {
                                    LocationUtils.stopLocation()
                                    // The district and city are joined with a full-width comma,
                                    // the same form the saved list rows are shown in.
                                    pickCity("${bd.district}，${bd.city}")
                                }
                            }
                        }
                    }.also { locationListener = it }
                )

            }catch (e:Exception){
                // Failures such as a missing location service are only printed, and the tap then
                // has no effect.
                e.printStackTrace()
            }
        }

        binding.rclCityList.apply {

            // The built adapter is kept in the fragment field, which row deletion, the edit toggle
            // and onResume all use.
            this@PickCityDialogFragment.adapter = bindAdapter<ItemPickCityBinding, String> {

                onBindView {  h, t,i,->
                    h.tvCity.text = t
                    if (isEditing) h.btnDelete.show() else h.btnDelete.hide()
                    h.btnDelete.setOnFastClickListener {
                        // Every entry equal to this row's text is removed, so duplicates go
                        // together. The saved JSON is then replaced, so onResume will not bring
                        // them back.
                        val newData = this@PickCityDialogFragment.adapter.currentList.filterNot { t == it }.toMutableList()
                        this@PickCityDialogFragment.adapter.submitList(newData)
                        MmkvUtils.save("CURRENT_CITY_NAME_TAG", GsonUtils.toJson(newData))
                    }
                }

                onItemClick{ holder, item, i->
                    pickCity(item)
                }
            }
        }

        binding.btnEditCancel.setOnFastClickListener {
            isEditing = !isEditing
            if (isEditing) ToastUtils.showShort("再次点击取消编辑")
            // Rebinds every row so that each delete button follows the new isEditing value.
            adapter.notifyDataSetChanged()
        }

        binding.btnAdd.setOnFastClickListener {
            startActivity(Intent(requireContext(), CitySearchActivity::class.java))
        }

        binding.btnClose.setOnFastClickListener {
            dismiss()
        }
    }

    private lateinit var adapter:ViewBindAdapter<String, ItemPickCityBinding>
    private var locationListener: LocationListener? = null

    /**
     * Shared by row clicks and the location fix, so both update the label, persist "CURRENT_CITY"
     * and close the dialog the same way.
     */
    private fun pickCity(item: String) {
        binding.tvCity.text=item
        MmkvUtils.save("CURRENT_CITY",item)
        dialog?.dismiss()
        EventBus.getDefault().post("关闭城市管理")
    }

    override fun onResume() {
        super.onResume()


        // An empty stored value leaves the current list untouched.
        MmkvUtils.get("CURRENT_CITY_NAME_TAG","").apply {
            if (!isNullOrEmpty()){
                adapter.submitList(
                    GsonUtils.fromJson<MutableList<String>>(this, object : com.google.gson.reflect.TypeToken<MutableList<String>>() {}.type)
                )
            }
        }
    }

    override fun onDestroy() {
        LocationUtils.stopLocation()
        // A listener exists only if the locate button passed the permission check at least once.
        locationListener?.let { (requireContext().getSystemService(Activity.LOCATION_SERVICE) as LocationManager).removeUpdates(it) }

        EventBus.getDefault().post(Message().apply { obj = "CITY_CHANGE" })

        super.onDestroy()
    }

    /**
     * 获取权限数组
     */
    fun getPermissionArray(): Array<String> {
        // On API 33 and above only READ_MEDIA_IMAGES is returned; older versions get the read and
        // write external storage pair.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else{
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }
}
