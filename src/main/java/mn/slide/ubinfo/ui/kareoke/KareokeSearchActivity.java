/*
 * Lists recent karaoke searches stored by DataStorage under "kareokeSearch" and returns the tapped
 * entry to the caller as the "singer" extra with RESULT_OK, then closes.
 */
package mn.slide.ubinfo.ui.kareoke;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.parent.ParentActivity;

public class KareokeSearchActivity extends ParentActivity {

    ListView mSearchResults;
    Toolbar toolbar;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kareoke_search);
    }

    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        setTitle("Сүүлийн хайлтууд");
        // Reads the saved list under the "kareokeSearch" key as Strings; each entry is shown in
        // the search_result view of a list_item_search_result row.
        List<String> stringList = dataStorage.stringToArray("kareokeSearch", String[].class);
        adapter = new ArrayAdapter<>(this,
                R.layout.list_item_search_result,
                R.id.search_result,
                stringList);
        mSearchResults.setAdapter(adapter);
        mSearchResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The result only reaches a caller that started this screen for a result.
                Intent intent = new Intent();
                intent.putExtra("singer", adapter.getItem(i));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


}
