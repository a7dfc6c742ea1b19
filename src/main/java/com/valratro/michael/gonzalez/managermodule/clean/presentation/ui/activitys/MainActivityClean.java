/*
 * Activity that wires a request presenter and use case on each resume and shows the text it is
 * handed. onResume builds a RepositoryImpl, then a RequestPresenter that takes this activity as
 * its view, then a RequestUseCase that gets the same providers, the presenter and the repository,
 * and runs it. showText writes the text into tv_test.
 */
package com.valratro.michael.gonzalez.managermodule.clean.presentation.ui.activitys;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.data.provider.NetworkProvider;
import app.data.provider.RepositoryProvider;
import app.data.repository.Repository;
import app.data.repository.impl.RepositoryImpl;
import app.module.res.ModuleIds;
import app.module.res.ModuleLayouts;
import app.presentation.contract.RequestContract;
import app.presentation.impl.RequestPresenter;
import app.usecase.UseCase;
import app.usecase.impl.RequestUseCase;

public class MainActivityClean extends AppCompatActivity implements RequestContract.View {
    Repository repository;
    RequestPresenter presenter;
    UseCase useCase;


    public void initDependencies(){


    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(ModuleLayouts.activity_sample_request);

    }

    @Override
    public void onResume() {
        super.onResume();

        // initDependencies has an empty body, so this call changes nothing.
        initDependencies();


        // All three objects are rebuilt on every resume, so the request runs again each time the
        // activity comes back to the foreground.
        repository = new RepositoryImpl();

        // Modules providers
        presenter = new RequestPresenter(NetworkProvider.provide(),RepositoryProvider.provide(), this);

        //Create useCase set to the presenter
        useCase = new RequestUseCase(NetworkProvider.provide(),RepositoryProvider.provide(), presenter, repository);

        useCase.execute();
    }




    /**
     * Loading gives no visible feedback.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showText(String text) {
        ((TextView) findViewById(ModuleIds.tv_test)).setText(text);
    }
}
