/*
 * Hosts three one-key greeting editor pages (text, voice, image) in a ViewPager2 whose swiping is
 * turned off, so the page changes only when a tab row is tapped. Each tap goes through selectMenu,
 * which moves the pager and restyles the three tab labels and indicators. An edit button flips one
 * shared flag and passes it to all three page fragments. onCreate sets up the click listeners
 * before initView, which is safe because the listeners only use the lateinit fragments once
 * clicked.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivityOneKeyHiEditBinding
import com.torteren.secondmoveliveproject.fragment.onkeyHi.OneKeyImageFragment
import com.torteren.secondmoveliveproject.fragment.onkeyHi.OneKeyTextFragment
import com.torteren.secondmoveliveproject.fragment.onkeyHi.OneKeyVoiceFragment

class OneKeyHiEditActivity: BaseActivityNew() {
    private lateinit var binding: ActivityOneKeyHiEditBinding
    /**
     * Page shown now. It starts at MENU_TEXT, and selectMenu compares against it to skip repeated
     * selections.
     */
    private var selectIndex: Int = 0
    /**
     * Edit mode shared by all three pages. Only the tvEdit click changes it.
     */
    private var isEdit = false
    private var fragments = ArrayList<Fragment>()
    lateinit var textFragment: OneKeyTextFragment
    lateinit var voiceFragment: OneKeyVoiceFragment
    lateinit var imageFragment: OneKeyImageFragment

    companion object {
        /**
         * Intent extra key for the starting page. The MENU values are positions in fragments, so
         * their order must match the order of the adds in initView.
         */
        const val SELECT_MENU = "select_menu"
        const val MENU_TEXT = 0
        const val MENU_VOICE = 1
        const val MENU_IMAGE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneKeyHiEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)

        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.llMenuText.setOnClickListener {
            selectMenu(MENU_TEXT)
        }

        binding.llMenuVoice.setOnClickListener {
            selectMenu(MENU_VOICE)
        }

        binding.llMenuImage.setOnClickListener {
            selectMenu(MENU_IMAGE)
        }

        // Flips the flag and passes it to every page so all three stay in the same mode, then
        // relabels the button.
        binding.tvEdit.setOnClickListener {
            isEdit = !isEdit
            textFragment.changeEdit(isEdit)
            voiceFragment.changeEdit(isEdit)
            imageFragment.changeEdit(isEdit)
            binding.tvEdit.text = if (isEdit) "完成" else "编辑"
        }
    }

    private fun initView() {
        // After recreation the fragment manager may already hold these pages. Reusing them keeps
        // one instance per type instead of making fresh ones the pager never shows.
        textFragment = supportFragmentManager.fragments.filterIsInstance<OneKeyTextFragment>().firstOrNull() ?: OneKeyTextFragment()
        voiceFragment = supportFragmentManager.fragments.filterIsInstance<OneKeyVoiceFragment>().firstOrNull() ?: OneKeyVoiceFragment()
        imageFragment = supportFragmentManager.fragments.filterIsInstance<OneKeyImageFragment>().firstOrNull() ?: OneKeyImageFragment()
        fragments.add(textFragment)
        fragments.add(voiceFragment)
        fragments.add(imageFragment)
        binding.vp2.setUserInputEnabled(false)
        binding.vp2.setAdapter(OneKeyHiEditActivity.VpAdapter(this, fragments))
        // A limit equal to the page count keeps every page built, not just the visible one.
        binding.vp2.setOffscreenPageLimit(fragments.size)
    }

    private fun initData() {
        // A missing extra defaults to 0, the text page.
        selectMenu(intent.getIntExtra(SELECT_MENU, 0))
    }

    private fun initVM() {

    }

    private fun selectMenu(index: Int) {
        // Since selectIndex starts at 0, a request for 0 returns here and the tab views stay as
        // inflated.
        if (index == selectIndex) return
        this.selectIndex = index
        binding.vp2.setCurrentItem(selectIndex)
        binding.tvMenuText.setTextColor(resources.getColor(R.color.white45))
        binding.tvMenuVoice.setTextColor(resources.getColor(R.color.white45))
        binding.tvMenuImage.setTextColor(resources.getColor(R.color.white45))
        binding.ivMenuText.setVisibility(View.INVISIBLE)
        binding.ivMenuVoice.setVisibility(View.INVISIBLE)
        binding.ivMenuImage.setVisibility(View.INVISIBLE)
        if (selectIndex == MENU_TEXT) {
            binding.ivMenuText.setVisibility(View.VISIBLE)
            binding.tvMenuText.setTextColor(resources.getColor(R.color.white))
        } else if (selectIndex == MENU_VOICE) {
            binding.ivMenuVoice.setVisibility(View.VISIBLE)
            binding.tvMenuVoice.setTextColor(resources.getColor(R.color.white))
        } else {
            binding.ivMenuImage.setVisibility(View.VISIBLE)
            binding.tvMenuImage.setTextColor(resources.getColor(R.color.white))
        }
    }

    class VpAdapter(fm: FragmentActivity, var list: ArrayList<Fragment>): FragmentStateAdapter(fm) {
        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Returns the instance held in list rather than building a new one, so the activity's
         * fragment fields point at the pages the pager shows.
         */
        override fun createFragment(position: Int): Fragment {
            return list[position]
        }
    }

}
