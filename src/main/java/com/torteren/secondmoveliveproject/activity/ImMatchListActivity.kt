/*
 * Shows a screen whose back button closes it and whose container holds an ImMatchListFragment,
 * added once on first creation. Top padding is applied to the root layout through the base
 * activity.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivityImMatchListBinding
import com.torteren.secondmoveliveproject.fragment.ImMatchListFragment

class ImMatchListActivity: BaseActivityNew() {

    lateinit var binding:ActivityImMatchListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityImMatchListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        binding.ivBack.setOnClickListener {
            finish()
        }
        // On recreation the fragment manager restores the earlier fragment itself, so adding only
        // when there is no saved state keeps a single copy in the container.
        if (savedInstanceState == null) {
            addFragment()
        }
    }


    private fun addFragment() {
       val fragment=ImMatchListFragment()
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container, fragment
            )
            .show(
                fragment
            )
            .commitAllowingStateLoss()
    }
}
