package app.main.core.module.feature.ui.view.databinding.mapper;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import app.databinding.mapper.AppDataBinderMapper;

/** Registers the app's data-binding mapper, and through it every module mapper, with the runtime. */
public class ViewDataMapper {

    public static void registerMapper(Context context) {
        DataBindingUtil.getMapper().addMapper(new AppDataBinderMapper());
    }
}
