package app.databinding.mapper;
public class TargetActivity extends android.app.Activity { }
