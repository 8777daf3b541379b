/*
 * Shows the general details of one flower, whose id arrives in the fragment arguments and goes
 * into the injection module that builds the presenter. The presenter drives the screen through
 * showLoading, showError and showContent. showContent fills the details block, the optional
 * summary card, the main image and a grid of further images, then reports images and info to the
 * parent fragment. Tapping the main image or a grid cell opens a full-screen slider over the
 * complete list kept in images, and info rows open HTML help dialogs. View references exist only
 * between onCreateView and onDestroyView.
 */
package com.talnetro.android_app.presentation.view.flowers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.R;
import com.talnetro.android_app.data.network.model.catalogs.TBreeder;
import com.talnetro.android_app.data.network.model.catalogs.TFlowerImg;
import com.talnetro.android_app.di.components.FlowerDetailsGeneralComponent;
import com.talnetro.android_app.di.modules.FlowerDetailsGeneralModule;
import com.talnetro.android_app.domain.utils.BigDecimalUtils;
import com.talnetro.android_app.presentation.common.MvpBaseFragment;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.flowers.FlowerDetailsGeneral;
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages;
import com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsGeneralPresenter;
import com.talnetro.android_app.presentation.view.utils.InfoDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the loading/content/error view for its presenter and as the click listener for the image
 * grid adapter.
 */
public class FlowerDetailsGeneralFragment extends MvpBaseFragment<FlowerDetailsGeneralComponent,FlowerDetailsGeneralPresenter> implements MvpViewLUE<FlowerDetailsGeneral, Boolean>, FlowerDetailsImagesAdapter.FlowerDetailsInfoAdapterListener {
    /**
     * The view references below are filled in bindViews and cleared in unbindViews, so they can be
     * used only while the fragment's view exists.
     */
    RecyclerView imagesList;
    TextView imagesTitle;

    LinearLayout statusLayout;
    TextView statusText;
    TextView retryButton;

    TextView countryView;
    TextView countryLabel;

    TextView breederView;
    LinearLayout breederLayout;

    TextView quantityView;

    TextView rateView;
    LinearLayout rateLayout;

    TextView sizeRangeView;
    TextView sizeRangeLabel;

    TextView typeLabel;

    LinearLayout infoLayout;

    TextView valueView;

    TextView nameView;

    TextView priceRangeView;
    LinearLayout priceRangeLayout;

    TextView stemRangeView;
    TextView stemRangeLabel;

    TextView priceView;

    TextView descriptionView;

    TextView percentView;

    View summaryCard;

    View contentView;

    ImageView flowerImage;

    /**
     * Full image list from the last showContent, including the first image that the grid adapter
     * leaves out. It is null until content arrives, which makes openImageViewer do nothing.
     */
    private List<TFlowerImg> images;
    /**
     * Grid column count read from resources in bindViews; onCreateView needs it set before it
     * builds the GridLayoutManager.
     */
    private int columnCount;
    private FlowerDetailsImagesAdapter imagesAdapter;

    @Override
    public FlowerDetailsGeneralComponent createComponent() {
        // Reads the id that newInstance stored under this key. A fragment created without those
        // arguments makes getArguments() return null, and this call then throws.
        final int flowerId = getArguments().getInt("flower_id");

        return TalneTroApplication.getAppComponent().createFlowerDetailsGeneralComponent(new FlowerDetailsGeneralModule(flowerId));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs here, before onCreateView, so injected members are set before the view is
        // built.
        getComponent().injectFlowerDetailsGeneralFragment(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.f_flowers_details_general, container, false);
        // bindViews must come first: it sets columnCount, which the grid layout manager below
        // takes as its span count.
        bindViews(view);

        imagesAdapter = new FlowerDetailsImagesAdapter(this);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),columnCount) ;
        imagesList.setLayoutManager(gridLayoutManager);
        imagesList.setAdapter(imagesAdapter);

        return view;
    }

    private void bindViews(View view) {
        imagesList = view.findViewById(R.id.idg_list);
        statusLayout = view.findViewById(R.id.ig_loading);
        statusText = view.findViewById(R.id.il_text);
        retryButton = view.findViewById(R.id.il_retry);
        countryView = view.findViewById(R.id.idg_country);
        countryLabel = view.findViewById(R.id.idg_country_title);
        breederView = view.findViewById(R.id.idg_breeder);
        breederLayout = view.findViewById(R.id.breeder_layout);
        quantityView = view.findViewById(R.id.idg_quantity);
        rateView = view.findViewById(R.id.rate_value);
        rateLayout = view.findViewById(R.id.rate_layout);
        sizeRangeView = view.findViewById(R.id.idg_size);
        sizeRangeLabel = view.findViewById(R.id.idg_size_title);
        typeLabel = view.findViewById(R.id.idg_type_title);
        infoLayout = view.findViewById(R.id.type_layout);
        valueView = view.findViewById(R.id.idg_type);
        nameView = view.findViewById(R.id.idg_name);
        priceRangeView = view.findViewById(R.id.idg_price);
        priceRangeLayout = view.findViewById(R.id.price_layout);
        stemRangeView = view.findViewById(R.id.idg_stem);
        stemRangeLabel = view.findViewById(R.id.idg_stem_title);
        priceView = view.findViewById(R.id.idg_sales);
        descriptionView = view.findViewById(R.id.idg_comment);
        percentView = view.findViewById(R.id.idg_percent);
        summaryCard = view.findViewById(R.id.idg_summary_card);
        contentView = view.findViewById(R.id.idg_content_layout);
        flowerImage = view.findViewById(R.id.idg_image);
        imagesTitle = view.findViewById(R.id.idg_title);
        columnCount = getResources().getInteger(R.integer.flower_det_images);

        // Each lambda routes a tap to one of the handler methods below, and each handler ignores
        // its View argument.
        retryButton.setOnClickListener(v -> onRetryClick(v));
        flowerImage.setOnClickListener(v -> onFlowerImageClick(v));
        priceRangeLayout.setOnClickListener(v -> onPriceInfoClick(v));
        rateLayout.setOnClickListener(v -> onStemInfoClick(v));
        infoLayout.setOnClickListener(v -> onSizeInfoClick(v));
        breederLayout.setOnClickListener(v -> onRateInfoClick(v));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbindViews();
    }

    /**
     * Drops every view reference so the fragment, which can outlive its view, does not hold the
     * old hierarchy. The adapter and images are kept, and columnCount is read again on the next
     * bindViews.
     */
    private void unbindViews() {
        imagesList = null;
        statusText = null;
        retryButton = null;
        statusLayout = null;
        countryView = null;
        countryLabel = null;
        breederView = null;
        rateView = null;
        rateLayout = null;
        quantityView = null;
        valueView = null;
        typeLabel = null;
        infoLayout = null;
        sizeRangeView = null;
        sizeRangeLabel = null;
        nameView = null;
        priceRangeView = null;
        priceRangeLayout = null;
        stemRangeView = null;
        stemRangeLabel = null;
        priceView = null;
        descriptionView = null;
        percentView = null;
        summaryCard = null;
        contentView = null;
        flowerImage = null;
        imagesTitle = null;
        columnCount = 0;
        breederLayout = null;
    }

    /**
     * Hides every content part and shows only the status area with the loading text; the retry
     * button stays hidden until an error.
     */
    @Override
    public void showLoading() {
        summaryCard.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        imagesList.setVisibility(View.GONE);
        imagesTitle.setVisibility(View.GONE);
        statusLayout.setVisibility(View.VISIBLE);
        statusText.setText(R.string.lue_loading);
        retryButton.setVisibility(View.GONE);
    }

    /**
     * Only the status area and the image grid change here; the summary card and details block keep
     * whatever visibility they had. The retry button reloads through onRetryClick.
     */
    @Override
    public void showError(final Boolean demo) {
        statusLayout.setVisibility(View.VISIBLE);
        imagesList.setVisibility(View.GONE);
        imagesTitle.setVisibility(View.GONE);
        statusText.setText(R.string.lue_error);
        retryButton.setText(R.string.lue_retry_btn);
        retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent(final FlowerDetailsGeneral details) {
        // Details are bound before the summary. The summary card is filled and shown only when the
        // flower is available; otherwise it is hidden.
        statusLayout.setVisibility(View.GONE);

        bindDetails(details);

        if (details.available) {
            bindSummary(details);
        } else {
            summaryCard.setVisibility(View.GONE);
        }

        // The grid is always shown, even when it ends up empty, and the title appears only with at
        // least one image. Three images give a title and two grid cells, because the adapter drops
        // the first.
        images = details.images;
        imagesAdapter.setItems(images);
        imagesList.setVisibility(View.VISIBLE);
        if(details.images != null && !details.images.isEmpty()){
            imagesTitle.setVisibility(View.VISIBLE);
        } else {
            imagesTitle.setVisibility(View.GONE);
        }

        // The result of getParentFragment() must implement FlowerDetailsListener or this cast throws
        // ClassCastException. A null result skips the callbacks.
        FlowerDetailsListener listener = (FlowerDetailsListener)getParentFragment();
        if (listener != null) {
            // The parent receives the full list, with minOrder passed as the flower type argument.
            listener.showImages(details.images, details.minOrder);
            listener.showInfo(details.color,details.name);
        }
    }

    @Override
    public void onImageClick(ImageView imageView, int position) {
        // Opens the slider at position in the full images list. Grid cell 0 arrives as 1 because
        // the adapter shifts by one, and the main image arrives as 0.
        Intent intent = new Intent(getActivity(),FullScreenImageSliderActivity.class);
        intent.putExtra("curpos", position);
        // A new ArrayList copy goes into the extras, so the intent carries its own list rather
        // than the field.
        intent.putExtra("imgs", new ArrayList(images));

        startActivity(intent);
    }

    void onRetryClick(View view) {
        presenter.showLoading();
    }

    void onFlowerImageClick(View view){
        openImageViewer();
    }

    /**
     * Each info handler opens an HTML InfoDialog on the child fragment manager with no tag, so the
     * dialog belongs to this fragment.
     */
    void onPriceInfoClick(View view){
        InfoDialog.newHtmlMessageInstance(R.string.fpr_info_title, R.string.fpr_info_text).show(getChildFragmentManager(),null);
    }
    void onStemInfoClick(View view){
        InfoDialog.newHtmlMessageInstance(R.string.stem_info_title, R.string.stem_info_text).show(getChildFragmentManager(),null);
    }

    void onSizeInfoClick(View view){
        InfoDialog.newHtmlMessageInstance(R.string.size_info_title, R.string.size_info_text).show(getChildFragmentManager(),null);
    }

    void onRateInfoClick(View view){
        InfoDialog.newHtmlMessageInstance(R.string.breeder_title, R.string.breeder_html).show(getChildFragmentManager(),null);
    }

    /**
     * Stores excId under flower_id, the argument createComponent reads.
     */
    public static FlowerDetailsGeneralFragment newInstance(int excId) {
        final Bundle bundle = new Bundle();

        bundle.putInt("flower_id", excId);

        final FlowerDetailsGeneralFragment fragment = new FlowerDetailsGeneralFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindSummary(final FlowerDetailsGeneral details) {
        // One format from BigDecimalUtils.createFormat(2) serves both percentage values below.
        final NumberFormat numberFormat = BigDecimalUtils.createFormat(2);

        nameView.setText(details.breederName);
        quantityView.setText(Integer.toString(details.boxQuantity));
        percentView.setText(numberFormat.format(details.volume) + " %");
        // -1 means there is no rate
        if (details.weight != -1) {
            rateView.setText(numberFormat.format(details.weight) + " %");
        } else {
            rateView.setVisibility(View.GONE);
            rateLayout.setVisibility(View.GONE);
        }
        // Double.toString keeps at least one decimal, so a discount of 3 shows as 3.0 FB and 12.5
        // shows as 12.5 FB.
        priceView.setText(Double.toString(details.discount) + " FB");
        descriptionView.setText(details.description);

        summaryCard.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the main details block. Each row is hidden when its source values are empty or zero,
     * and contentView is shown at the end.
     */
    private void bindDetails(final FlowerDetailsGeneral details) {
        // latinName goes into the country row; null and the literal n/a both hide the row and its
        // label.
        if (details.latinName == null || details.latinName.equals("n/a")) {
            countryView.setVisibility(View.GONE);
            countryLabel.setVisibility(View.GONE);
        } else {
            countryView.setText(details.latinName);
        }

        typeLabel.setText(getString(R.string.fpds_size_title2));
        valueView.setText(details.type);

        // The price row is hidden only when both values are 0, so price 10 with oldPrice 0 still
        // shows as 10 - 0.
        if (details.price == 0 && details.oldPrice == 0) {
            priceRangeView.setVisibility(View.GONE);
            priceRangeLayout.setVisibility(View.GONE);
        } else {
            priceRangeView.setText(details.price + " - " + details.oldPrice);
        }

        // Hidden only when both are empty; packaging Box with an empty category shows as "Box - ".
        if (TextUtils.isEmpty(details.packaging) && TextUtils.isEmpty(details.category)) {
            sizeRangeView.setVisibility(View.GONE);
            sizeRangeLabel.setVisibility(View.GONE);
        } else {
            sizeRangeView.setText(details.packaging + " - " + details.category);
        }

        // The same rule applies to stems: bunchSize 10 and stemsPerBunch 25 show as 10 - 25, while
        // 0 and 0 hide the row.
        if (details.bunchSize == 0 && details.stemsPerBunch == 0) {
            stemRangeView.setVisibility(View.GONE);
            stemRangeLabel.setVisibility(View.GONE);
        } else {
            stemRangeView.setText(details.bunchSize + " - " + details.stemsPerBunch);
        }


        // The breeder is held in a final local so the click lambda can capture it; a null breeder
        // hides the whole breeder row.
        final TBreeder tBreeder = details.breeder;
        if (tBreeder != null) {
            breederView.setText(tBreeder.name);
            breederView.setOnClickListener(v-> openBreederUrl(tBreeder,v));
        } else {
            breederView.setVisibility(View.GONE);
            breederLayout.setVisibility(View.GONE);
        }

        // images must be non-null here because size() is called on it. With images, the first URL
        // is loaded into the main image with a placeholder; without them, a default drawable
        // chosen by minOrder is used.
        if(details.images.size()!=0) {
            Glide.with(getActivity()).load(details.images.get(0).imgUrl).placeholder(R.mipmap.no_image_available).centerCrop().into(flowerImage);
        }
        else{
            flowerImage.setImageResource(FlowerTypesDefImages.drawableForType(details.minOrder));
        }
        contentView.setVisibility(View.VISIBLE);

    }

    /**
     * Opens the breeder URL in whatever app handles ACTION_VIEW; a null or empty URL makes the tap
     * do nothing.
     */
    private void openBreederUrl(TBreeder breeder, View v) {
        if (!TextUtils.isEmpty(breeder.url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(breeder.url)));
        }
    }

    private void openImageViewer(){
        // Before content arrives, or when there are no images, the tap is ignored; otherwise the
        // slider opens at index 0 of the full list.
        if(images!=null&&!images.isEmpty()){
            onImageClick(flowerImage,0);
        }
    }
}
